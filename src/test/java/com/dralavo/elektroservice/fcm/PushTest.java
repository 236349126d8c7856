/*
 * Drives the app's push handling under Robolectric: token refresh, chat pushes, and update and
 * link notifications. It also covers the alarm volume swap and the package-replaced broadcast.
 * setUp registers media info for the alarm resource, records every MediaPlayer the app creates,
 * and subscribes to the app's bus so tests can wait on what is posted. Chat tests first call
 * chatWithService to sign in, open a chat and run ChatUpdateService. They then queue an expert
 * action on the server rule before pushing, so the reply is waiting when the push arrives.
 */
package com.dralavo.elektroservice.fcm;

import static com.dralavo.elektroservice.StubServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;

import com.dralavo.elektroservice.App;
import com.dralavo.elektroservice.AppDriver;
import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.StubServerRule;
import com.dralavo.elektroservice.events.DialogEvents;
import com.dralavo.elektroservice.injection.modules.NetworkModule;
import com.dralavo.elektroservice.injection.modules.NetworkModule_ProvideApiManagerFactory;
import com.dralavo.elektroservice.injection.modules.NetworkModule_ProvideOkHttpClientFactory;
import com.dralavo.elektroservice.manager.PrefManager;
import com.dralavo.elektroservice.model.api.PersonResponse;
import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.service.ChatUpdateService;
import com.dralavo.elektroservice.service.UpdaterService;
import com.dralavo.elektroservice.ui.fragment.ChatFragment;
import com.dralavo.elektroservice.ui.fragment.HomeFragment;
import com.dralavo.elektroservice.utils.SettingsApp;
import com.squareup.otto.Subscribe;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okio.Buffer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Pushes delivered as Android delivers them: the c2dm broadcast, ordered, to the manifest's
 * receiver; a new token through Firebase's service; the package broadcast to the running app.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * A server script queued before a chat push: the expert answers "Restart it" to the signed-in
     * phone. The text is URL-encoded because it travels as a query parameter.
     */
    private static final String REPLY = "stub/expert/reply?phone=" + AppDriver.PHONE + "&message=Restart%20it";
    /**
     * The payload sent under the "body" key. Its title and message are exactly what the
     * notification must show as title and text.
     */
    private static final String CHAT_PUSH = "{\"new_message\":true,\"title\":\"Expert\",\"message\":\"Restart it\",\"messages_count\":1}";

    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * JUnit creates a new instance per test, so both lists start empty in each test and are filled
     * only by the listeners from setUp.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> posted = new ArrayList<>();
    private final List<MediaPlayer> alarms = new ArrayList<>();

    /** The device's media for the app's alarm sound, and a listener for what the app posts on its bus. */
    @Before
    public void setUp() {
        // Robolectric's media player only plays sources that have registered media info. This
        // gives the alarm resource a 1000 ms duration and no preparation delay.
        Uri alarm = Uri.parse("android.resource://" + app.getPackageName() + "/raw/" + R.raw.alarm);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, alarm), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Every player the app creates is captured, so the update test can check that the first
        // one reached STARTED.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> alarms.add(player));
        ((App) app).getApplicationComponent().bus().register(new Object() {
            @Subscribe
            public void onMessage(DialogEvents.DialogNewMessageEvents event) {
                // Only the message text is kept, which lets tests wait with
                // posted.contains("Restart it"). Closed events are stored whole so they can be
                // matched by type.
                posted.add(event.getmMessage().getMessage());
            }

            @Subscribe
            public void onClosed(DialogEvents.DialogClosedEvents event) {
                posted.add(event);
            }
        });
    }

    private List<Notification> notifications() {
        // Returns every notification posted through the shadowed manager. Tests read index 0, so
        // each expects its own notification to be the first one posted.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** Signs in with an open chat and runs the chat service the app started. */
    private void chatWithService() {
        AppDriver.signIn(server);
        // Sending a first message gives the user an open chat on the server before any push
        // arrives.
        await(server.api().sendMessage(SettingsApp.getInstance().getUserId(), "My PC is slow", 0, 0));
        // Robolectric only records a started service and does not run it, so this runs
        // ChatUpdateService to handle the chat pushes that follow.
        AppDriver.runStartedService(ChatUpdateService.class);
    }

    @Test
    public void newTokenIsStoredAndSentWithLoginAndRegistration() throws Exception {
        // handleIntent with the NEW_TOKEN action is the route by which Firebase hands a refreshed
        // token to the service.
        Robolectric.buildService(AppFirebaseMessagingService.class).create().get()
                .handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-42"));

        List<String> sent = new ArrayList<>();
        // The client comes from the module's own factories. An added interceptor records each
        // request body before passing the request on unchanged.
        NetworkModule module = new NetworkModule();
        OkHttpClient client = NetworkModule_ProvideOkHttpClientFactory.proxyProvideOkHttpClient(module, new PrefManager())
                .newBuilder().addInterceptor(chain -> {
                    Buffer body = new Buffer();
                    // Copies the request body into an okio Buffer and keeps it as UTF-8 text for
                    // the later assertions.
                    chain.request().body().writeTo(body);
                    sent.add(body.readUtf8());
                    return chain.proceed(chain.request());
                }).build();
        ApiManager api = NetworkModule_ProvideApiManagerFactory.proxyProvideApiManager(module, client);
        // The third argument is null, yet the login body must still carry the token stored above.
        await(api.login(AppDriver.PHONE, AppDriver.PASSWORD, null));
        PersonResponse person = new PersonResponse();
        person.setTelephone("375297654321");
        await(api.register(person));
        // There is exactly one body per call, login then register, and each must contain the form
        // field fcm_token=fcm-42.
        assertEquals(2, sent.size());
        for (String body : sent) {
            assertTrue(body, body.contains("fcm_token=fcm-42"));
        }
    }

    @Test
    public void chatPushWhileTheChatIsShownReloadsItWithoutNotification() throws Exception {
        chatWithService();
        // Passing key_chat=true in the launch intent must open the chat screen directly, which the
        // next line checks.
        Activity activity = AppDriver.launch(new Intent().putExtra("key_chat", true)).get();
        assertTrue(AppDriver.screen(activity) instanceof ChatFragment);
        server.stub(REPLY);
        // With the chat on screen, the reply must show in the list and no notification may be
        // posted at all.
        AppDriver.push("body", CHAT_PUSH);
        AppDriver.waitFor(() -> AppDriver.texts(activity.getWindow().getDecorView()).contains("Restart it"));
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void chatPushWhileTheChatIsNotShownNotifiesAndTheNotificationOpensTheChat() throws Exception {
        chatWithService();
        ActivityController<? extends Activity> home = AppDriver.launch(null);
        assertTrue(AppDriver.screen(home.get()) instanceof HomeFragment);
        server.stub(REPLY);
        AppDriver.push("body", CHAT_PUSH);
        // The bus event signals that the reply arrived; by then the notification must already
        // exist with the expert's title and text.
        AppDriver.waitFor(() -> posted.contains("Restart it"));
        Notification notification = notifications().get(0);
        assertEquals("Expert", shadowOf(notification).getContentTitle().toString());
        assertEquals("Restart it", shadowOf(notification).getContentText().toString());

        // Delivering the notification's saved content intent to the running activity, as a tap
        // would, must switch home to the chat showing the reply.
        home.newIntent(shadowOf(notification.contentIntent).getSavedIntent());
        AppDriver.settle();
        assertTrue(AppDriver.screen(home.get()) instanceof ChatFragment);
        AppDriver.waitFor(() -> AppDriver.texts(home.get().getWindow().getDecorView()).contains("Restart it"));
    }

    @Test
    public void expertClosingTheChatIsPostedOnTheBus() throws Exception {
        chatWithService();
        server.stub(REPLY);
        AppDriver.push("body", CHAT_PUSH);
        AppDriver.waitFor(() -> posted.contains("Restart it"));
        // A second scripted action has the expert close the chat. The same push payload must then
        // leave DialogClosedEvents as the newest bus item.
        server.stub("stub/expert/close?phone=" + AppDriver.PHONE);
        AppDriver.push("body", CHAT_PUSH);
        AppDriver.waitFor(() -> posted.get(posted.size() - 1) instanceof DialogEvents.DialogClosedEvents);
    }

    @Test
    public void updatePushWithANewerVersionSoundsTheAlarmAndOpensTheStore() throws Exception {
        AppDriver.launch(null);
        // A version_app of "1" must post nothing, while "2" must notify, so only a newer version
        // triggers the update prompt.
        AppDriver.push("version_app", "1");
        assertTrue(notifications().isEmpty());

        AppDriver.push("version_app", "2");
        Notification notification = notifications().get(0);
        assertEquals(app.getString(R.string.make_update_app), shadowOf(notification).getContentText().toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getDataString(), open.getDataString().startsWith("market://details?id="));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(alarms.get(0)).getState());
    }

    @Test
    public void alarmSoundsAtTheNotificationVolumeAndTheAlarmVolumeComesBackAfterIt() throws Exception {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Setting the alarm stream to 6 and the notification stream to 2 makes the swap visible:
        // while the alarm plays, the alarm stream holds the notification volume.
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 6, 0);
        audio.setStreamVolume(AudioManager.STREAM_NOTIFICATION, 2, 0);
        AppDriver.launch(null);
        AppDriver.push("version_app", "2");
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_ALARM));

        // Two seconds of main-looper time exceed the 1000 ms alarm registered in setUp. After
        // that, the alarm stream must be back at 6.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_ALARM));
    }

    @Test
    public void linkPushOpensTheLink() throws Exception {
        AppDriver.push("link_special", "example.com/sale", "titleLink", "Sale: 20% off");
        Notification notification = notifications().get(0);
        assertEquals("Sale: 20% off", shadowOf(notification).getContentText().toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.com/sale", open.getDataString());
    }

    @Test
    public void replacingTheAppsPackageLogsOut() throws Exception {
        AppDriver.signIn(server);
        Activity activity = AppDriver.launch(null).get();
        // Runs the service the app started on launch, so that the package broadcasts below reach a
        // running app.
        AppDriver.runStartedService(UpdaterService.class);
        // Replacing another package must be ignored, and the activity stays open.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:com.example.other")));
        AppDriver.settle();
        assertFalse(activity.isFinishing());

        // Only replacing this app's own package logs out: the activity finishes and the stored
        // user id becomes "".
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:" + app.getPackageName())));
        AppDriver.waitFor(activity::isFinishing);
        assertEquals("", SettingsApp.getInstance().getUserId());
    }
}
