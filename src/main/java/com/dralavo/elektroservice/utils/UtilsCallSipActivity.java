package com.dralavo.elektroservice.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class UtilsCallSipActivity {

    public static final int REQUEST_CODE_SIP_CALL = 301;

    /**
     * A call needs the microphone: true when it may be used, otherwise it is asked for and the
     * call waits for the next tap.
     */
    public static boolean checkCallSip(Activity activity) {
        if (activity == null) {
            return false;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_CODE_SIP_CALL);
        return false;
    }
}
