// Stand-in for the app store's in-app update library (Play Core), which is not served: the store
// side answers that no update is available.
package com.google.android.play.core.appupdate;

/**
 * What the store knows of a newer version of the app.
 */
public class AppUpdateInfo {

    private final int updateAvailability;

    AppUpdateInfo(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return false;
    }

    @Override
    public String toString() {
        return "AppUpdateInfo{updateAvailability=" + updateAvailability + "}";
    }
}
