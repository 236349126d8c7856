/*
 * Android service that owns one SipUserAgent from onCreate to onDestroy and offers it through a
 * local binder. SipHelper binds it, sets the listener and then asks it to register, call, answer,
 * hang up or unregister. The agent reports back through the Listener callbacks, which update the
 * in-call flag and forward each event to the listener.
 */
package com.dralavo.elektroservice.sip;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.dralavo.elektroservice.common.Constants;
import com.dralavo.elektroservice.sip.helper.SipHelper;
import com.dralavo.elektroservice.ui.activity.AnswerSipCallActivity;

import telephony.sip.SipUserAgent;

/**
 * Runs the SIP user agent while a call screen needs it: registers the account from Constants,
 * calls the expert, answers and hangs up. Every change is handed to the listener that SipHelper
 * sets, on the agent's thread; an incoming call also opens AnswerSipCallActivity.
 */
public class SipService extends Service implements SipUserAgent.Listener {

    private final IBinder mBinder = new SipBinder();

    private SipUserAgent mAgent;

    private SipHelper.SipHelperListener mListener;

    /**
     * Written in agent callbacks and read through isDoCall from SipHelper on another thread, so
     * volatile makes each write visible. It is true from CALLING or an incoming call until
     * DISCONNECTED.
     */
    private volatile boolean mIsDoCall;

    public class SipBinder extends Binder {
        public SipService getService() {
            return SipService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The service passes itself as the agent's listener, so every callback below comes back
        // through this class.
        mAgent = new SipUserAgent(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Not sticky: if the process dies, the system does not recreate the service; the next
        // registerUser in SipHelper starts it again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        // The agent is shut down before the service finishes its own teardown, so no SIP work
        // outlives it.
        mAgent.shutdown();
        super.onDestroy();
    }

    public void setListener(SipHelper.SipHelperListener listener) {
        mListener = listener;
    }

    public void register() {
        mAgent.register(Constants.SIP_USER, Constants.SIP_PASSWORD, Constants.SIP_SERVER);
    }

    public void unregister() {
        mAgent.unregister();
    }

    public void call() {
        // The target is built as sip:<expert>@<server> from Constants; it uses the same server as
        // register.
        mAgent.makeCall("sip:" + Constants.SIP_EXPERT + "@" + Constants.SIP_SERVER);
    }

    public void answer() {
        mAgent.answer();
    }

    public void hangUp() {
        mAgent.hangup();
    }

    public boolean isDoCall() {
        return mIsDoCall;
    }

    /**
     * mListener must be set before any callback arrives. SipHelper calls setListener on connect
     * before register, so a registration result always has a listener.
     */
    @Override
    public void onRegState(boolean success) {
        mListener.userIsRegistered(success);
    }

    @Override
    public void onUnregistered() {
        mListener.userUnRegister();
    }

    @Override
    public void onIncomingCall(String from) {
        mIsDoCall = true;
        // A service is not an activity context, so FLAG_ACTIVITY_NEW_TASK is needed to open the
        // answer screen.
        startActivity(new Intent(this, AnswerSipCallActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        mListener.showIncomingCall();
    }

    @Override
    public void onCallState(int state) {
        // Only these four states are acted on; any other state is ignored. EARLY means the remote
        // side is ringing, which starts the beep.
        switch (state) {
            case SipUserAgent.CALLING:
                mIsDoCall = true;
                break;
            case SipUserAgent.EARLY:
                mListener.startBeep();
                break;
            case SipUserAgent.CONFIRMED:
                mListener.confirmedCall();
                break;
            case SipUserAgent.DISCONNECTED:
                mIsDoCall = false;
                mListener.disconnectCall();
                break;
        }
    }
}
