package com.dralavo.elektroservice.events;

public class ExpertEvent {
    private int mType;

    /**
     * The way the user chose to reach an expert: 0 chat, 2 chat with a SIP call, 3 phone.
     */
    public ExpertEvent(int type) {
        this.mType = type;
    }

    public int getType() {
        return mType;
    }
}
