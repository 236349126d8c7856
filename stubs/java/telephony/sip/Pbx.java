// Stand-in for the PBX the app's SIP account lives on (a device on the network that the app
// can't have here). It keeps the registered accounts, answers an outgoing call after a short
// delay as the expert picking up, and can ring a registered account as the expert calling in.
package telephony.sip;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Pbx {

    /** How long an outgoing call rings before the far end answers. */
    public static long ANSWER_DELAY_MS = 1000;

    private static final Map<String, SipUserAgent> registered = new HashMap<>();
    private static final ScheduledExecutorService far = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "pbx");
        thread.setDaemon(true);
        return thread;
    });

    static synchronized boolean register(String account, String password, SipUserAgent agent) {
        if (account.startsWith("@") || password == null || password.isEmpty()) return false;
        registered.put(account, agent);
        return true;
    }

    static synchronized void unregister(String account, SipUserAgent agent) {
        registered.remove(account, agent);
    }

    /** Routes a call from a registered account; the callee answers after ANSWER_DELAY_MS. */
    static synchronized boolean invite(String from, String uri, SipUserAgent agent, int id) {
        if (registered.get(from) != agent || !uri.startsWith("sip:")) return false;
        far.schedule(() -> agent.remoteAnswered(id), ANSWER_DELAY_MS, TimeUnit.MILLISECONDS);
        return true;
    }

    /** The far side calls account (user@domain); false when no agent is registered for it. */
    public static synchronized boolean ring(String account, String from) {
        SipUserAgent agent = registered.get(account);
        if (agent == null) return false;
        agent.incoming(from);
        return true;
    }
}
