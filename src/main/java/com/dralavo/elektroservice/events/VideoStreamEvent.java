/*
 * Wraps a single int passed at construction, readable and replaceable through accessors. The class
 * places no limit on its value, so any int is kept.
 */
package com.dralavo.elektroservice.events;

public class VideoStreamEvent {
    public static class DialogCreatedEvents {
        private int mIsVideo;

        public DialogCreatedEvents(int mIsVideo) {
            this.mIsVideo = mIsVideo;
        }

        public int getmIsVideo() {
            return mIsVideo;
        }

        public void setmIsVideo(int mIsVideo) {
            this.mIsVideo = mIsVideo;
        }
    }

}
