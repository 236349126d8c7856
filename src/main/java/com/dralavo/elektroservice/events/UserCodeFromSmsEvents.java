/*
 * Event object that carries the code read from an SMS, nested inside an outer holder class.
 */
package com.dralavo.elektroservice.events;

public class UserCodeFromSmsEvents {

    public static class UserGetedCodeFromSmsEvents {
        private String mCode;

        public UserGetedCodeFromSmsEvents(String code) {
            this.mCode = code;
        }

        public String getCode() {
            return mCode;
        }
    }
}
