// Stand-in for the app store's in-app update library (Play Core), which is not served: the store
// side answers that no update is available.
package com.google.android.play.core.install.model;

public class AppUpdateType {
    public static final int FLEXIBLE = 0;
    public static final int IMMEDIATE = 1;
}
