/*
 * Returns a fixed version code and version name as strings, logging each; neither value is read
 * from the installed package.
 */
package com.dralavo.elektroservice.utils;

import android.util.Log;

public class VersionApp {
    private static String TAG = VersionApp.class.getSimpleName();

    public static String getVersionApp(){
        Log.d(TAG, "21");
        return "21";
    }

    public static String getNameVersionApp(){
        Log.d(TAG, "1.1.21");
        return "1.1.21";
    }
}
