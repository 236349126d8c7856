// Stands in for the app's REST server (Constants.API_URL): the endpoints of net/ApiService.java
// that the app calls. Plain JDK. It keeps users, SMS codes, services, chats, news and
// notifications in memory, seeded from seed.txt beside it, answers from what it holds, and serves
// the images and program packages it names (images/, packages/) and the files users send
// (files/<n>); the users' photos over https, on a TLS listener of its own (keystore.p12, for
// localhost; truststore.p12 holds its certificate for clients). It holds no activation code:
// cards come from the service's seller, which is not stood in. Start it from the repository root:
//     java stubs/server/StubServer.java 8088
// Requests standing for the people on the server's side (GET or POST, query or form parameters):
//     GET  /stub/sms?phone=375291234567          the last SMS code sent to that phone
//     POST /stub/expert/reply  conv_id or phone, message   the expert answers the open chat
//     POST /stub/expert/close  conv_id or phone            the expert closes it
//     GET  /stub/callbacks                       the call-back requests kept
//     GET  /stub/chats                           the conversations kept, with their ratings
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {

    static final Path DIR = Paths.get("stubs", "server");
    static final int PAGE = 20;

    static class User {
        String uid, phone, password, firstname, surname, photo = "", card = "";
        int failures; // wrong passwords in a row; from the third on, a login also needs an SMS code
        Map<String, long[]> services = new TreeMap<>(); // service id -> {expires (unix s), auto-renew 0/1}
        List<Map<String, Object>> notifications = new ArrayList<>();
    }

    static class Conv {
        long id;
        User user;
        boolean open = true;
        String grade, opinion;
        List<Map<String, Object>> messages = new ArrayList<>();
    }

    private final HttpServer http;
    /** Serves the users' photos over TLS, as https addresses are asked for them. */
    private final HttpsServer https;
    private final Map<String, List<String[]>> seed = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>(); // phone -> SMS code
    private final Map<String, String> cards = new HashMap<>(); // unused activation code -> service id; none at start
    private final Map<Long, Conv> convs = new LinkedHashMap<>();
    private final Map<Long, Object[]> orders = new HashMap<>(); // {user, service id, auto}
    private final List<byte[]> files = new ArrayList<>();
    private final List<Map<String, Object>> callbacks = new ArrayList<>();
    private final Random random = new Random();
    private long seq = 1000;

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
        System.out.println("Stand-in server at http://localhost:" + s.port() + "/");
    }

    /** Starts on the loopback interface; port 0 takes a free one (see port()). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    private StubServer(int port) throws IOException {
        for (String line : Files.readAllLines(DIR.resolve("seed.txt"), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) {
                String[] f = line.split("\\|", -1);
                seed.computeIfAbsent(f[0], k -> new ArrayList<>()).add(f);
            }
        }
        for (String[] u : rows("user")) newUser(u[1], u[2], u[3], u[4]);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        // Requests are read on threads of their own, so a client that never finishes one (a TLS
        // hello to this plain-HTTP server) holds up no other; handle() answers one at a time.
        Executor threads = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r);
            t.setDaemon(true);
            return t;
        });
        for (HttpServer server : new HttpServer[]{http, https}) {
            server.createContext("/", this::handle);
            server.setExecutor(threads);
            server.start();
        }
    }

    /** The TLS listener's key pair: keystore.p12 beside this file, its certificate naming localhost. */
    private static SSLContext tls() throws IOException {
        char[] password = "stubserver".toCharArray();
        try (InputStream in = Files.newInputStream(DIR.resolve("keystore.p12"))) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, password);
            KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            managers.init(keys, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(managers.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
    }

    // ------------------------------------------------------------------ HTTP

    private synchronized void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String part : new String[]{ex.getRequestURI().getRawQuery(), body}) {
            if (part == null) continue;
            for (String kv : part.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
            }
        }
        String path = ex.getRequestURI().getPath().substring(1);
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        Object answer;
        try {
            synchronized (this) {
                answer = route(path, q, base, auth == null ? "" : auth.replace("Bearer ", ""));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = err(1000, "Server error: " + e);
        }
        byte[] out;
        String type;
        if (answer instanceof byte[]) {
            out = (byte[]) answer;
            type = path.endsWith(".apk") ? "application/vnd.android.package-archive"
                    : out.length > 1 && out[0] == (byte) 0x89 ? "image/png" : "image/jpeg";
        } else if (answer instanceof String) {
            out = ((String) answer).getBytes(StandardCharsets.UTF_8);
            type = ((String) answer).startsWith("<") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8";
        } else {
            StringBuilder b = new StringBuilder();
            json(b, answer == null ? obj("message", "Not found: /" + path) : answer);
            out = b.toString().getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(answer == null ? 404 : 200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(String path, Map<String, String> q, String base, String token) throws IOException {
        boolean byToken = path.equals("api/user/auth/logout") || path.equals("api/chat/get_messages")
                || path.startsWith("api/notifications/read/") || path.startsWith("api/notifications/remove/");
        boolean open = path.startsWith("api/auth/") || path.equals("api/allservices") || path.equals("api/news");
        User u = byToken ? tokens.get(token) : users.get(q.get("uid"));
        if (path.startsWith("api/") && !open && u == null) return err(20, "Please log in again.");

        if ((path.startsWith("images/") || path.startsWith("packages/")) && !path.contains("..")) {
            Path p = DIR.resolve(path);
            return Files.isRegularFile(p) ? Files.readAllBytes(p) : null;
        }
        if (path.startsWith("files/")) {
            int n = Integer.parseInt(path.substring(6));
            return n < files.size() ? files.get(n) : null;
        }
        if (path.startsWith("pay/")) return pay(Long.parseLong(path.substring(4)));
        if (byToken && path.startsWith("api/notifications/")) {
            long id = Long.parseLong(path.replaceAll("\\D", ""));
            for (Map<String, Object> n : u.notifications) {
                if (n.get("id").equals(id)) {
                    if (path.contains("/read/")) n.put("read", 1);
                    else u.notifications.remove(n);
                    return ok();
                }
            }
            return err(1001, "No such notification.");
        }

        String phone = q.get("phone"), otp = q.get("otp");
        switch (path) {
            // ---------------------------------------------------------- accounts
            case "api/auth/register": {
                if (empty(phone) || empty(q.get("password"))) return err(1001, "Enter the phone number and the password.");
                if (userByPhone(phone) != null) return err(1001, "This phone number is already registered.");
                Object wrong = checkOtp(phone, otp);
                if (wrong != null) return wrong;
                User n = newUser(phone, q.get("password"), q.get("firstname"), q.get("surname"));
                n.photo = photo(q.get("user_photo"), "");
                return ok("data", person(n, login(n), base));
            }
            case "api/auth/login_password": {
                User n = userByPhone(phone);
                if (n == null) return err(1006, "No account with this phone number.");
                Object wrong = n.failures >= 3 ? checkOtp(phone, otp) : null;
                if (wrong != null) return wrong;
                if (!n.password.equals(q.get("password"))) {
                    n.failures++;
                    return err(1005, "Wrong phone number or password.");
                }
                n.failures = 0;
                return ok("data", person(n, login(n), base));
            }
            case "api/auth/forgot_password": {
                // The right code becomes the password: the app logs in with it next.
                User n = userByPhone(phone);
                if (n == null) return err(1006, "No account with this phone number.");
                Object wrong = checkOtp(phone, otp);
                if (wrong != null) return empty(otp) ? ok() : wrong;
                n.password = otp;
                n.failures = 0;
                return ok();
            }
            case "api/user/auth/logout":
                tokens.remove(token);
                return ok();
            case "api/client/info":
                return ok("data", person(u, null, base));
            case "api/client/edit": {
                if (!empty(phone) && !phone.equals(u.phone)) {
                    if (userByPhone(phone) != null) return err(1001, "This phone number is already registered.");
                    Object wrong = checkOtp(phone, otp);
                    if (wrong != null) return wrong;
                    u.phone = phone;
                }
                if (!empty(q.get("firstname"))) u.firstname = q.get("firstname");
                if (!empty(q.get("surname"))) u.surname = q.get("surname");
                if (!empty(q.get("password"))) u.password = q.get("password");
                if (q.get("card") != null) u.card = q.get("card");
                u.photo = photo(q.get("photo"), u.photo);
                return ok();
            }
            // ---------------------------------------------------------- services
            case "api/allservices": {
                String[] c = rows("catalog").get(0);
                List<Object> services = new ArrayList<>(), programs = new ArrayList<>();
                for (String[] s : rows("service")) services.add(service(s, null, base));
                for (String[] p : rows("program")) programs.add(program(p, base));
                return ok("catalogs", obj("name", c[1], "headerIcon", url(base, c[2]), "headerColor", c[3],
                        "services", services), "programs", programs);
            }
            case "api/services": {
                List<Object> services = new ArrayList<>(), free = new ArrayList<>();
                for (Map.Entry<String, long[]> e : u.services.entrySet()) {
                    if (e.getValue()[0] > now()) services.add(service(serviceRow(e.getKey()), e.getValue(), base));
                }
                Set<String> inServices = new LinkedHashSet<>();
                for (String[] s : rows("service")) inServices.addAll(Arrays.asList(s[7].split(",")));
                for (String[] p : rows("program")) if (!inServices.contains(p[1])) free.add(program(p, base));
                return ok("services", services, "programs", free);
            }
            case "api/buyurl": {
                if (serviceRow(q.get("service_id")) == null && row("program", q.get("service_id")) == null) {
                    return err(1001, "No such service.");
                }
                long id = ++seq;
                orders.put(id, new Object[]{u, q.get("service_id"), Boolean.parseBoolean(q.get("auto"))});
                return ok("buyUrl", base + "pay/" + id);
            }
            case "api/prolong_service": {
                long[] held = u.services.get(q.get("service_id"));
                if (held == null) return err(1001, "You have no such service.");
                long status = Boolean.parseBoolean(q.get("status")) ? 1 : 0;
                if (held[1] == status) return err(51, "Nothing to change.");
                held[1] = status;
                return ok();
            }
            case "api/activatecard": {
                String sid = cards.remove(q.get("activation_code"));
                if (sid == null) return err(1001, "This code is unknown or has been used already.");
                addService(u, sid, null);
                return ok();
            }
            // ---------------------------------------------------------- chat
            case "api/chat/create_message":
            case "api/chat/create_message_with_attachment": {
                Conv c = conversation(u, q.containsKey("dialog_id") ? q.get("dialog_id") : q.get("conv_id"));
                if (c == null) return err(31, "This conversation is closed. Start a new one.");
                String file = null;
                if (q.containsKey("file")) {
                    files.add(Base64.getMimeDecoder().decode(q.get("file")));
                    file = "files/" + (files.size() - 1);
                } else if (empty(q.get("message"))) {
                    return err(1001, "Write a message.");
                }
                c.messages.add(message(c, "user", file == null ? q.get("message") : "", file));
                return ok();
            }
            case "api/chat/get_messages": {
                Conv c = openConv(u);
                List<Map<String, Object>> all = c == null ? Collections.emptyList() : c.messages;
                long page = q.containsKey("page") ? Long.parseLong(q.get("page")) : 1;
                int to = (int) Math.max(0, all.size() - (page - 1) * PAGE), from = Math.max(0, to - PAGE);
                return ok("current_page", page, "last_page", Math.max(1, (all.size() + PAGE - 1) / PAGE),
                        "total", all.size(), "conv_id", c == null ? 0 : c.id, "data", out(all.subList(from, to), base));
            }
            case "api/chat/close_chat_with_rating": {
                Conv c = convs.get(Long.parseLong(q.get("dialog_id")));
                if (c == null || c.user != u) return err(31, "No such conversation.");
                c.open = false;
                c.grade = q.get("grade");
                c.opinion = q.get("opinion");
                return ok();
            }
            case "api/getanswer": {
                Conv c = convs.get(Long.parseLong(q.get("dialog_id")));
                if (c == null || c.user != u) return err(31, "No such conversation.");
                long since = Long.parseLong(q.get("timestamp")), last = since;
                List<Map<String, Object>> fresh = new ArrayList<>();
                for (Map<String, Object> m : c.messages) {
                    long time = (Long) m.get("time");
                    last = Math.max(last, time);
                    if (m.get("class").equals("user")) continue;
                    if (time > since) fresh.add(m);
                }
                return ok("last_timestamp", last, "expert_name", rows("expert").get(0)[2], "cc_id", String.valueOf(c.id),
                        "messages", out(fresh, base));
            }
            // ---------------------------------------------------------- news, notifications, other
            case "api/news": {
                List<Object> news = new ArrayList<>();
                for (String[] n : rows("news")) {
                    news.add(obj("news_id", Long.parseLong(n[1]), "title", n[2], "description", n[3], "news_ulr", n[4],
                            "header_image", url(base, n[5]), "publish_date", Long.parseLong(n[6])));
                }
                return ok("newses", news);
            }
            case "api/notifications/get":
                return ok("data", obj("notifications", u.notifications));
            case "api/get_callback":
                callbacks.add(obj("uid", u.uid, "username", q.get("username"), "phone", q.get("phone"),
                        "comment", q.get("comment"), "time_from", q.get("time_from"), "time_to", q.get("time_to")));
                return ok();
            // ---------------------------------------------------------- the server's side
            case "stub/sms":
                return codes.containsKey(phone) ? codes.get(phone) : null;
            case "stub/expert/reply":
            case "stub/expert/close": {
                Conv c = q.containsKey("conv_id") ? convs.get(Long.parseLong(q.get("conv_id"))) : openConv(userByPhone(phone));
                if (c == null || !c.open) return err(31, "No open conversation.");
                if (path.endsWith("reply")) {
                    c.messages.add(message(c, "expert", q.get("message"), null));
                } else {
                    c.messages.add(message(c, "system", "The expert closed the conversation.", null));
                    c.open = false;
                }
                return ok("conv_id", c.id);
            }
            case "stub/callbacks":
                return callbacks;
            case "stub/chats": {
                List<Object> chats = new ArrayList<>();
                for (Conv c : convs.values()) chats.add(obj("conv_id", c.id, "open", c.open, "grade", c.grade, "opinion", c.opinion));
                return chats;
            }
            default:
                return null;
        }
    }

    // ------------------------------------------------------------------ state

    private List<String[]> rows(String kind) {
        return seed.getOrDefault(kind, Collections.emptyList());
    }

    private String[] serviceRow(String id) {
        return row("service", id);
    }

    /** The seed row of this kind whose id (the second field) is id, or null. */
    private String[] row(String kind, String id) {
        for (String[] r : rows(kind)) if (r[1].equals(id)) return r;
        return null;
    }

    private User newUser(String phone, String password, String firstname, String surname) {
        User u = new User();
        u.uid = String.valueOf(++seq);
        u.phone = phone;
        u.password = password;
        u.firstname = firstname == null ? "" : firstname;
        u.surname = surname == null ? "" : surname;
        for (String[] n : rows("notification")) {
            u.notifications.add(obj("id", ++seq, "title", n[1], "description", n[2], "publish_date_unix", now(), "read", 0));
        }
        users.put(u.uid, u);
        return u;
    }

    private User userByPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    private String login(User u) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, u);
        return token;
    }

    /** No code yet: sends one (1015). A wrong one: 1011. The right one: used up, null. */
    private Object checkOtp(String phone, String otp) {
        if (empty(otp)) {
            codes.put(phone, String.format("%06d", random.nextInt(1000000)));
            return err(1015, "Enter the code we sent to " + phone + " by SMS.");
        }
        if (!otp.equals(codes.get(phone))) return err(1011, "Wrong SMS code.");
        codes.remove(phone);
        return null;
    }

    /** A base64 image is kept as a file; an address (the photo sent back) leaves it as it was. */
    private String photo(String value, String old) {
        if (empty(value) || value.startsWith("http")) return old;
        files.add(Base64.getMimeDecoder().decode(value));
        return "files/" + (files.size() - 1);
    }

    private void addService(User u, String sid, Boolean auto) {
        long[] held = u.services.get(sid);
        long from = held == null ? now() : Math.max(now(), held[0]);
        long days = Long.parseLong(serviceRow(sid)[6]);
        long keep = held == null ? 0 : held[1];
        u.services.put(sid, new long[]{from + days * 86400, auto == null ? keep : auto ? 1 : 0});
    }

    /** The pay page for an order of a plan or a program. A stand-in for the payment service: nothing is ever paid. */
    private Object pay(long id) {
        Object[] o = orders.get(id);
        if (o == null) return "<html><body><p>Unknown order.</p></body></html>";
        String[] s = serviceRow((String) o[1]);
        return "<html><body><h3>" + (s == null ? row("program", (String) o[1])[2] : s[2] + ": " + s[3] + " " + s[4] + " for " + s[5]) + "</h3>"
                + (Boolean.TRUE.equals(o[2]) ? "<p>Renews by itself.</p>" : "")
                + "<p>Not paid: payments can't be made here.</p></body></html>";
    }

    private Conv openConv(User u) {
        for (Conv c : convs.values()) if (c.user == u && c.open) return c;
        return null;
    }

    /** No id (or 0) means the user's open conversation, opened if there is none. */
    private Conv conversation(User u, String id) {
        Conv c = openConv(u);
        if (empty(id) || id.equals("0")) {
            if (c == null) {
                c = new Conv();
                c.id = ++seq;
                c.user = u;
                convs.put(c.id, c);
            }
            return c;
        }
        return c != null && c.id == Long.parseLong(id) ? c : null;
    }

    private Map<String, Object> message(Conv c, String cls, String text, String file) {
        String[] e = rows("expert").get(0);
        return obj("id", ++seq, "plevel", 0, "convid", c.id, "time", now(), "message", text, "name", c.user.firstname,
                "expert_name", e[2], "type", file == null ? "text" : "file", "expert_avatar", e[3],
                "expert_id", Integer.parseInt(e[1]), "class", cls, "is_read", 0, "is_uread", 0, "user", c.user.phone,
                "attached_file", file);
    }

    // ------------------------------------------------------------------ JSON shapes

    private List<Object> out(List<Map<String, Object>> messages, String base) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> m : messages) {
            Map<String, Object> copy = new LinkedHashMap<>(m);
            copy.put("expert_avatar", url(base, (String) m.get("expert_avatar")));
            copy.put("attached_file", url(base, (String) m.get("attached_file")));
            list.add(copy);
        }
        return list;
    }

    private Map<String, Object> person(User u, String token, String base) {
        return obj("uid", u.uid, "access_token", token, "firstname", u.firstname, "surname", u.surname,
                "phone", u.phone, "user_photo", u.photo.isEmpty() ? "" : "https://localhost:" + https.getAddress().getPort() + "/" + u.photo,
                "card", u.card);
    }

    private Map<String, Object> service(String[] s, long[] held, String base) {
        List<Object> programs = new ArrayList<>(), categories = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>(Arrays.asList(s[7].split(",")));
        Set<String> cats = new LinkedHashSet<>();
        for (String[] p : rows("program")) {
            if (seen.contains(p[1])) {
                programs.add(program(p, base));
                cats.add(p[11]);
            }
        }
        for (String[] c : rows("category")) {
            if (cats.contains(c[1])) categories.add(obj("id", Long.parseLong(c[1]), "name", c[2]));
        }
        return obj("id", s[1], "name", s[2], "price", s[3], "currency", s[4], "duration", s[5],
                "expiredTime", held == null ? 0 : held[0], "avtoProlong", held != null && held[1] == 1,
                "programs", programs, "programCategories", categories);
    }

    private Map<String, Object> program(String[] p, String base) {
        List<Object> keys = new ArrayList<>();
        for (String[] k : rows("key")) if (k[1].equals(p[1])) keys.add(obj("name", k[2], "key", k[3]));
        return obj("programId", Long.parseLong(p[1]), "name", p[2], "icon", url(base, p[3]), "headerIcon", url(base, p[4]),
                "headerColor", p[5], "url", url(base, p[6]), "priority", Integer.parseInt(p[7]), "version", p[8],
                "description", p[9], "site", p[10], "category", Long.parseLong(p[11]), "serialKeys", keys);
    }

    private static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = obj("isSuccess", true, "errors", Collections.emptyList());
        m.putAll(obj(kv));
        return m;
    }

    private static Map<String, Object> err(int code, String text) {
        return obj("isSuccess", false, "errors", Collections.singletonList(obj("code", code, "message", text, "data", text)));
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static void json(StringBuilder b, Object v) {
        if (v instanceof String) {
            b.append('"');
            for (char c : ((String) v).toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        } else if (v instanceof Map) {
            b.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                b.append(sep);
                json(b, e.getKey());
                b.append(':');
                json(b, e.getValue());
                sep = ",";
            }
            b.append('}');
        } else if (v instanceof Collection) {
            b.append('[');
            String sep = "";
            for (Object o : (Collection<?>) v) {
                b.append(sep);
                json(b, o);
                sep = ",";
            }
            b.append(']');
        } else {
            b.append(v); // numbers, booleans, null
        }
    }

    private static String url(String base, String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : base + path;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static long now() {
        return Instant.now().getEpochSecond();
    }
}
