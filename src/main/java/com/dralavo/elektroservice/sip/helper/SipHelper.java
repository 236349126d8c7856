/*
 * Singleton that starts and binds SipService and forwards the call screens' requests to it. On
 * connect it hands the service a listener that reposts every report to the main thread and then
 * registers the account. The screen listener is held in a static field that each screen sets, and
 * the one that set it clears it. Requests made before the connection is up are dropped.
 */
package com.dralavo.elektroservice.sip.helper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.dralavo.elektroservice.sip.SipService;

/**
 * One helper for the app: starts and binds SipService, and passes the screens' requests to it.
 * The service reports from the SIP thread; each report reaches the listener on the main thread.
 */
public class SipHelper {

    public interface SipHelperListener {
        void showMsg(String msg);

        void startBeep();

        void disconnectCall();

        void disableView(boolean isEnable);

        void showIncomingCall();

        void confirmedCall();

        void userIsRegistered(boolean success);

        void userUnRegister();
    }

    private static SipHelper instance;

    /**
     * Static, so every screen shares one slot; the last setListener wins.
     */
    private static SipHelperListener listener;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private SipService sipService;

    /**
     * True from a successful bindService until unbind. While the connection is pending, sipService
     * is still null, and this flag keeps registerUser from binding a second time.
     */
    private boolean isBound;

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast works because SipService is bound in this process and its onBind returns a
            // SipBinder.
            sipService = ((SipService.SipBinder) service).getService();
            // The listener is set before register so that the registration result already has
            // somewhere to go.
            sipService.setListener(mainThreadListener);
            sipService.register();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // isBound stays true, so registerUser neither rebinds nor registers until
            // onServiceConnected runs again.
            sipService = null;
        }
    };

    /**
     * Hands each report to the listener set at the time it runs on the main thread.
     */
    private final SipHelperListener mainThreadListener = new SipHelperListener() {
        @Override
        public void showMsg(String msg) {
            // Posting moves both the null check and the call onto the main thread, so a screen
            // that cleared the listener in the meantime gets nothing.
            mainHandler.post(() -> {
                if (listener != null) listener.showMsg(msg);
            });
        }

        @Override
        public void startBeep() {
            mainHandler.post(() -> {
                if (listener != null) listener.startBeep();
            });
        }

        @Override
        public void disconnectCall() {
            mainHandler.post(() -> {
                if (listener != null) listener.disconnectCall();
            });
        }

        @Override
        public void disableView(boolean isEnable) {
            mainHandler.post(() -> {
                if (listener != null) listener.disableView(isEnable);
            });
        }

        @Override
        public void showIncomingCall() {
            mainHandler.post(() -> {
                if (listener != null) listener.showIncomingCall();
            });
        }

        @Override
        public void confirmedCall() {
            mainHandler.post(() -> {
                if (listener != null) listener.confirmedCall();
            });
        }

        @Override
        public void userIsRegistered(boolean success) {
            mainHandler.post(() -> {
                if (listener != null) listener.userIsRegistered(success);
            });
        }

        @Override
        public void userUnRegister() {
            mainHandler.post(() -> {
                if (listener != null) listener.userUnRegister();
            });
        }
    };

    /**
     * Synchronized so that two threads asking at once still share one instance.
     */
    public static synchronized SipHelper getInstance() {
        if (instance == null) {
            instance = new SipHelper();
        }
        return instance;
    }

    public static void setListener(SipHelperListener listener) {
        SipHelper.listener = listener;
    }

    /**
     * Starts and binds the service, which registers the account once bound; when already bound
     * the account is registered again.
     */
    public void registerUser(Context context) {
        Context app = context.getApplicationContext();
        Intent intent = new Intent(app, SipService.class);
        // The service is started as well as bound, so unbinding alone does not destroy it or its
        // agent; only stopService ends the started state.
        app.startService(intent);
        // Three cases: already connected, so register again now; bind pending, so do nothing and
        // let onServiceConnected register; neither, so bind, which registers once connected.
        if (sipService != null) {
            sipService.register();
        } else if (!isBound) {
            isBound = app.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    public void sipCall(Context context) {
        // Like the other requests below, this does nothing while the service is not connected.
        if (sipService != null) sipService.call();
    }

    public void answerCall(Context context) {
        if (sipService != null) sipService.answer();
    }

    public void hangUpCall(Context context) {
        if (sipService != null) sipService.hangUp();
    }

    public void logoutUser(Context context) {
        if (sipService != null) sipService.unregister();
    }

    public void stopService(Context context) {
        // The service stops only once it is also unbound; while a screen holds the binding it
        // keeps running.
        context.getApplicationContext().stopService(new Intent(context, SipService.class));
    }

    public void unbindServiceSipClient(Context context) {
        // A closing call screen hears no more calls; the next one opens a screen of its own.
        if (listener == context) listener = null;
        // The helper holds a single binding, so it is released only once and every field that
        // points at the service is reset with it.
        if (isBound) {
            context.getApplicationContext().unbindService(serviceConnection);
            isBound = false;
            sipService = null;
        }
    }

    public boolean isDoCall() {
        // False whenever the service is not connected, whatever call state the agent last
        // reported.
        return sipService != null && sipService.isDoCall();
    }
}
