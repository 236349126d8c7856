/*
 * Holds two independent boolean flags and a string parameter, all set in the constructor and each
 * replaceable through its own setter. The class does no checking of how the flags combine. The
 * nested empty class is a separate marker type with no data.
 */
package com.dralavo.elektroservice.events;

public class ExpertDialogEvent {
    private boolean mGetCallToExpert;
    private boolean mIsCallToExpert;
    private String mParameter;

    /**
     * Arguments are stored in the order given, so swapping the two booleans at a call site goes
     * unnoticed here.
     */
    public ExpertDialogEvent(boolean mGetCallToExpert, boolean mIsCallToExpert, String mParameter) {
        this.mGetCallToExpert = mGetCallToExpert;
        this.mIsCallToExpert = mIsCallToExpert;
        this.mParameter = mParameter;
    }

    public boolean ismGetCallToExpert() {
        return mGetCallToExpert;
    }

    public void setmGetCallToExpert(boolean mGetCallToExpert) {
        this.mGetCallToExpert = mGetCallToExpert;
    }

    public boolean ismIsCallToExpert() {
        return mIsCallToExpert;
    }

    public void setmIsCallToExpert(boolean mIsCallToExpert) {
        this.mIsCallToExpert = mIsCallToExpert;
    }

    public String getmParameter() {
        return mParameter;
    }

    public void setmParameter(String mParameter) {
        this.mParameter = mParameter;
    }

    public static class ShowProfileActivateService {}

}
