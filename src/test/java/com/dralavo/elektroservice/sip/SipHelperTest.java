package com.dralavo.elektroservice.sip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.dralavo.elektroservice.common.Constants;
import com.dralavo.elektroservice.sip.helper.SipHelper;
import com.dralavo.elektroservice.ui.activity.AnswerSipCallActivity;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import telephony.sip.Pbx;

@RunWith(RobolectricTestRunner.class)
public class SipHelperTest {

    private final List<String> events = new CopyOnWriteArrayList<>();

    private final SipHelper.SipHelperListener listener = new SipHelper.SipHelperListener() {
        private void record(String event) {
            events.add(Looper.myLooper() == Looper.getMainLooper() ? event : event + " off the main thread");
        }

        @Override public void showMsg(String msg) { record("showMsg " + msg); }
        @Override public void startBeep() { record("startBeep"); }
        @Override public void disconnectCall() { record("disconnectCall"); }
        @Override public void disableView(boolean isEnable) { record("disableView"); }
        @Override public void showIncomingCall() { record("showIncomingCall"); }
        @Override public void confirmedCall() { record("confirmedCall"); }
        @Override public void userIsRegistered(boolean success) { record("userIsRegistered " + success); }
        @Override public void userUnRegister() { record("userUnRegister"); }
    };

    private Application app;
    private ServiceController<SipService> service;
    private SipHelper helper;

    @Before
    public void bindTheServiceAsTheSystemWould() {
        app = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(SipService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, SipService.class), service.get().onBind(null));
        helper = SipHelper.getInstance();
        SipHelper.setListener(listener);
    }

    @After
    public void tearDownAsTheCallScreenDoes() {
        helper.hangUpCall(app);
        helper.logoutUser(app);
        helper.stopService(app);
        helper.unbindServiceSipClient(app);
        service.destroy();
    }

    @Test
    public void outgoingCallRingsIsAnsweredAndHangsUpWithEveryStateOnTheMainThread() throws Exception {
        helper.registerUser(app);
        await("userIsRegistered true");
        helper.sipCall(app);
        await("confirmedCall");
        assertTrue(helper.isDoCall());

        helper.hangUpCall(app);
        await("disconnectCall");
        assertFalse(helper.isDoCall());
        assertEquals(Arrays.asList("userIsRegistered true", "startBeep", "confirmedCall", "disconnectCall"), events);
    }

    @Test
    public void incomingCallOpensTheAnswerScreenAndIsAnswered() throws Exception {
        helper.registerUser(app);
        await("userIsRegistered true");
        assertTrue(Pbx.ring(Constants.SIP_USER + "@" + Constants.SIP_SERVER, "sip:expert@localhost"));
        await("showIncomingCall");
        Intent screen = shadowOf(app).getNextStartedActivity();
        assertEquals(AnswerSipCallActivity.class.getName(), screen.getComponent().getClassName());
        assertTrue(helper.isDoCall());

        helper.answerCall(app);
        await("confirmedCall");
        helper.logoutUser(app);
        await("userUnRegister");
        assertEquals(Arrays.asList("userIsRegistered true", "showIncomingCall", "confirmedCall", "userUnRegister"), events);
    }

    /** Runs the main looper until the SIP thread's report of event has reached the listener. */
    private void await(String event) throws InterruptedException {
        for (int i = 0; i < 500 && !events.contains(event); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(event + " never came, got " + events, events.contains(event));
    }
}
