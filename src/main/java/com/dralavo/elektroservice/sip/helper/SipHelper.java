package com.dralavo.elektroservice.sip.helper;

import android.app.Activity;

// SKELETON (compile placeholder, to be written)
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

    public static SipHelper getInstance() {
        return new SipHelper();
    }

    public static void setListener(SipHelperListener listener) {
    }

    public void registerUser(Activity activity) {
    }

    public void sipCall(Activity activity) {
    }

    public void hangUpCall(Activity activity) {
    }

    public void logoutUser(Activity activity) {
    }

    public void stopService(Activity activity) {
    }

    public void unbindServiceSipClient(Activity activity) {
    }

    public boolean isDoCall() {
        return false;
    }
}
