// Stand-in for the app store's in-app update library (Play Core), which is not served: the store
// side answers that no update is available.
package com.google.android.play.core.install;

public class InstallState {

    private final int installStatus;

    public InstallState(int installStatus) {
        this.installStatus = installStatus;
    }

    public int installStatus() {
        return installStatus;
    }
}
