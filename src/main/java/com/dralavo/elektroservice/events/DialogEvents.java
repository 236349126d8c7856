/*
 * Groups nested message classes for dialog activity. Most carry no fields, so a receiver can tell
 * them apart only by their type. The new-message class pairs a Message with a string id, both set
 * in its constructor and replaceable through setters.
 */
package com.dralavo.elektroservice.events;

import com.dralavo.elektroservice.model.api.Dialog;
import com.dralavo.elektroservice.model.api.Message;

public class DialogEvents {
    public static class DialogNewMessageEvents {
        private Message mMessage;
        private String mCcId;

        /**
         * Stores both references exactly as given, with no null checks, so either may be null.
         */
        public DialogNewMessageEvents(Message mMessage, String mCcId) {
            this.mMessage = mMessage;
            this.mCcId = mCcId;
        }

        public Message getmMessage() {
            return mMessage;
        }

        public void setmMessage(Message mMessage) {
            this.mMessage = mMessage;
        }

        public String getmCcId() {
            return mCcId;
        }

        public void setmCcId(String mCcId) {
            this.mCcId = mCcId;
        }
    }

    public static class DialogClosedEvents {
    }

    public static class DialogStartStreamEvent {
    }

    public static class DialogCreatedEvents {
        private Dialog mDialog;
        private int mIsVideo;

    }

    public static class DialogCloseStreamEvent {
    }
}
