/*
 * Each test starts signed in with RECORD_AUDIO granted and with SipService bound by hand through
 * the shadow application. The After step closes any open call screen, unbinds through SipHelper
 * and destroys the service, so no call state carries into the next test. The tests cover an
 * outgoing call from the home tile or the chat toolbar, and incoming calls announced by a push and
 * then rung through Pbx. They also cover an outgoing screen closed before registration completes.
 * The call field holds whichever call screen is open, so teardown can end it.
 */
package com.dralavo.elektroservice.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dralavo.elektroservice.AppDriver;
import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.StubServerRule;
import com.dralavo.elektroservice.common.Constants;
import com.dralavo.elektroservice.service.ChatUpdateService;
import com.dralavo.elektroservice.sip.SipService;
import com.dralavo.elektroservice.sip.helper.SipHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;

import telephony.sip.Pbx;

/** SIP calls with the expert through SipHelper, SipService and the PBX stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SipCallTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    private Application app;
    /**
     * Created in setUp and destroyed in teardown; its onBind result is what the app receives when
     * it binds the service.
     */
    private ServiceController<SipService> service;
    private ActivityController<? extends Activity> call;

    @Before
    public void signInWithTheMicrophoneAllowed() {
        AppDriver.signIn(server);
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The system binds SipService for SipHelper.
        service = Robolectric.buildService(SipService.class).create();
        // Tells the shadow application which binder to return for SipService, so the bind reaches
        // this service instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SipService.class), service.get().onBind(null));
    }

    @After
    public void endTheCallScreenAndTheService() {
        // Tests that already destroyed their screen set call to null, so it is not ended twice.
        if (call != null) call.pause().stop().destroy();
        SipHelper.getInstance().unbindServiceSipClient(app);
        service.destroy();
    }

    @Test
    public void callFromTheHomeTileOrTheChatToolbarConnectsTogglesSpeakerAndMuteAndHangsUp() throws Exception {
        Activity home = AppDriver.launch(null).get();
        // The stream tile opens the call screen at once, because the microphone permission was
        // granted in setUp.
        AppDriver.tap(home, R.id.dialog_expert_type_imageView_stream);
        assertEquals(SipCallActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        AppDriver.tap(home, R.id.dialog_expert_type_imageView_chat);
        ((Toolbar) AppDriver.screen(home).getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_main_toolbar_phone, 0);
        Intent screen = shadowOf(home).getNextStartedActivity();
        assertEquals(SipCallActivity.class.getName(), screen.getComponent().getClassName());
        call = Robolectric.buildActivity(SipCallActivity.class, screen).setup();
        Activity activity = call.get();
        // An outgoing call hides the answer panel, and the connection timer must reach "0:01" and
        // be visible.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_answer_call).getVisibility());
        TextView timer = activity.findViewById(R.id.fragment_sip_textView_connection);
        AppDriver.waitFor(() -> timer.getText().toString().equals("0:01"));
        assertEquals(View.VISIBLE, timer.getVisibility());

        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        AppDriver.tap(activity, R.id.fragment_sip_imageView_dynamic);
        // The speaker and mute buttons change AudioManager state; tapping mute twice returns the
        // microphone to unmuted.
        assertTrue(audio.isSpeakerphoneOn());
        AppDriver.tap(activity, R.id.fragment_sip_imageView_without_sound_stream);
        assertTrue(audio.isMicrophoneMute());
        AppDriver.tap(activity, R.id.fragment_sip_imageView_without_sound_stream);
        assertFalse(audio.isMicrophoneMute());

        // Hanging up finishes the screen and turns the speakerphone off again.
        AppDriver.tap(activity, R.id.fragment_chat_imageView_cancel_call_sip);
        assertTrue(activity.isFinishing());
        assertFalse(audio.isSpeakerphoneOn());
    }

    @Test
    public void thePushReadiesTheAccountAndEachRingOpensItsOwnAnswerScreen() throws Exception {
        KeyguardManager keyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
        // A locked device with a proximity sensor: the answer screen must listen to that sensor
        // and disable the keyguard while shown.
        shadowOf(keyguard).setIsDeviceLocked(true);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        shadowOf(sensors).addSensor(proximity);
        // The phone's ringtone: the app's own alarm sound, which the player can play.
        RingtoneManager.setActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE, Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.alarm));
        // Every media source gets default media info, so the ringtone player can prepare.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        AppDriver.launch(null);
        // Runs the chat service the app started, so it can handle the sipLogin push sent in
        // pushAndRing.
        AppDriver.runStartedService(ChatUpdateService.class);
        call = pushAndRing();
        Activity activity = call.get();
        assertTrue("held to the ear, the screen hears it", shadowOf(sensors).hasListener((SensorEventListener) activity, proximity));
        assertFalse("the locked phone shows the call", shadowOf(keyguard.newKeyguardLock("test")).isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_chat_imageView_answer_call_sip).getVisibility());
        AppDriver.tap(activity, R.id.fragment_chat_imageView_answer_call_sip);
        assertEquals(View.GONE, activity.findViewById(R.id.rl_answer_call).getVisibility());
        TextView timer = activity.findViewById(R.id.fragment_sip_textView_connection);
        AppDriver.waitFor(() -> timer.getText().toString().equals("0:01"));
        AppDriver.tap(activity, R.id.fragment_chat_imageView_cancel_call_sip);
        assertTrue(activity.isFinishing());
        call.pause().stop().destroy();
        // Once the answer screen is destroyed, the keyguard lock must be enabled again.
        assertTrue("the phone locks again", shadowOf(keyguard.newKeyguardLock("test")).isEnabled());
        String shown = timer.getText().toString();
        // Three real 600 ms waits, each followed by draining the main looper, must leave the timer
        // text unchanged.
        for (int i = 0; i < 3; i++) {
            Thread.sleep(600);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("the closed screen's timer stopped", shown, timer.getText().toString());

        // A second push and ring opens a fresh screen. Declining it finishes that screen and must
        // not start any further activity.
        call = pushAndRing();
        AppDriver.tap(call.get(), R.id.fragment_chat_imageView_cancel_call_sip);
        assertTrue(call.get().isFinishing());
        assertNull("no outgoing call", shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void anOutgoingCallScreenClosedBeforeTheAccountIsReadyStopsWaitingToCall() throws Exception {
        Activity home = AppDriver.launch(null).get();
        AppDriver.tap(home, R.id.dialog_expert_type_imageView_stream);
        Intent screen = shadowOf(home).getNextStartedActivity();
        // The PBX has not answered the registration yet while the user opens and closes the screen.
        synchronized (Pbx.class) {
            call = Robolectric.buildActivity(SipCallActivity.class, screen).setup();
            AppDriver.tap(call.get(), R.id.fragment_chat_imageView_cancel_call_sip);
            call.pause().stop().destroy();
            call = null;
        }
        AppDriver.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After three seconds of looper time, a next scheduled time of zero means that no task is
        // left queued on the main looper.
        assertEquals("nothing left waiting", Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    /** The server's push before the expert calls, then the expert's ring: one answer screen opens. */
    private ActivityController<AnswerSipCallActivity> pushAndRing() {
        // Sending sipLogin "true" readies the account. waitFor then repeats the ring from the
        // expert's address to the app's SIP user until it succeeds.
        AppDriver.push("sipLogin", "true");
        AppDriver.waitFor(() -> Pbx.ring(Constants.SIP_USER + "@" + Constants.SIP_SERVER, "sip:" + Constants.SIP_EXPERT + "@" + Constants.SIP_SERVER));
        AppDriver.settle();
        Intent screen = shadowOf(app).getNextStartedActivity();
        assertEquals(AnswerSipCallActivity.class.getName(), screen.getComponent().getClassName());
        // A second started activity would mean a duplicate answer screen for a single ring.
        assertNull("one screen for the call", shadowOf(app).getNextStartedActivity());
        return Robolectric.buildActivity(AnswerSipCallActivity.class, screen).setup();
    }
}
