package com.dralavo.elektroservice;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dralavo.elektroservice.common.Constants;
import com.dralavo.elektroservice.injection.modules.NetworkModule;
import com.dralavo.elektroservice.injection.modules.NetworkModule_ProvideApiManagerFactory;
import com.dralavo.elektroservice.injection.modules.NetworkModule_ProvideOkHttpClientFactory;
import com.dralavo.elektroservice.manager.PrefManager;
import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.utils.SettingsApp;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.rules.ExternalResource;

import rx.Observable;
import stubs.server.StubServer;

/**
 * Starts the stand-in server (stubs/server) on a free local port for one test, points
 * Constants.API_URL at it and gives the test a fresh SettingsApp, whose static instance would
 * otherwise keep the first test's preferences.
 */
public class StubServerRule extends ExternalResource {

    private StubServer server;
    /** The stand-in's address, ending with '/'. */
    public String url;

    @Override
    protected void before() throws Throwable {
        server = StubServer.start(0);
        url = "http://localhost:" + server.port() + "/";
        Constants.API_URL = url;
        Field instance = SettingsApp.class.getDeclaredField("ourInstance");
        instance.setAccessible(true);
        instance.set(null, new SettingsApp());
    }

    @Override
    protected void after() {
        server.stop();
    }

    /**
     * An activation card for the service, as the service's seller hands one out: put straight into
     * the stand-in's store, which no request can fill.
     */
    @SuppressWarnings("unchecked")
    public void card(String code, String serviceId) throws ReflectiveOperationException {
        Field cards = StubServer.class.getDeclaredField("cards");
        cards.setAccessible(true);
        ((Map<String, String>) cards.get(server)).put(code, serviceId);
    }

    /** Gives the stand-in's news row `row` (from 0) another HTML text, as the news's editor would. */
    @SuppressWarnings("unchecked")
    public void newsText(int row, String html) throws ReflectiveOperationException {
        Field seed = StubServer.class.getDeclaredField("seed");
        seed.setAccessible(true);
        ((Map<String, List<String[]>>) seed.get(server)).get("news").get(row)[3] = html;
    }

    /** The connection to the stand-in is lost: from now on every request fails at once. */
    public void down() {
        server.stop();
    }

    /**
     * Runs the steps while the stand-in is held up (it answers one request at a time): a request
     * made meanwhile is answered only after them.
     */
    public void busy(Runnable steps) {
        synchronized (server) {
            steps.run();
        }
    }

    /** An ApiManager built as NetworkModule builds it for the app. */
    public ApiManager api() {
        NetworkModule module = new NetworkModule();
        return NetworkModule_ProvideApiManagerFactory.proxyProvideApiManager(module,
                NetworkModule_ProvideOkHttpClientFactory.proxyProvideOkHttpClient(module, new PrefManager()));
    }

    /** A plain request to the stand-in, e.g. "stub/sms?phone=375291234567"; the body, or null on 404. */
    public String stub(String pathAndQuery) throws IOException {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url + pathAndQuery).build()).execute()) {
            return response.isSuccessful() ? response.body().string() : null;
        }
    }

    /**
     * The first item of an ApiManager Observable. It is delivered on the main looper, so this idles
     * that looper, letting its time pass, until the item or an error arrives (10 s at most); an error is thrown.
     */
    public static <T> T await(Observable<T> observable) {
        Object[] result = new Object[1];
        Throwable[] error = new Throwable[1];
        observable.subscribe(item -> result[0] = item, e -> error[0] = e);
        for (int i = 0; i < 1000 && result[0] == null && error[0] == null; i++) {
            // Time passes too, so a screen's pending layout can't hold the answer behind its frame.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        if (error[0] != null) throw new AssertionError(error[0]);
        if (result[0] == null) throw new AssertionError("no answer within 10 s");
        @SuppressWarnings("unchecked") T item = (T) result[0];
        return item;
    }
}
