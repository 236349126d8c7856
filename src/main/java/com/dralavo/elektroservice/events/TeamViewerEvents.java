/*
 * Wraps a single boolean flag, set at construction and changeable through its setter. The class
 * never computes the value itself; it only carries what the caller passes.
 */
package com.dralavo.elektroservice.events;

public class TeamViewerEvents {
    private boolean mIsTeamViewerInstalled;

    public TeamViewerEvents(boolean mIsTeamViewerInstalled) {
        this.mIsTeamViewerInstalled = mIsTeamViewerInstalled;
    }

    public boolean ismIsTeamViewerInstalled() {
        return mIsTeamViewerInstalled;
    }

    public void setmIsTeamViewerInstalled(boolean mIsTeamViewerInstalled) {
        this.mIsTeamViewerInstalled = mIsTeamViewerInstalled;
    }
}
