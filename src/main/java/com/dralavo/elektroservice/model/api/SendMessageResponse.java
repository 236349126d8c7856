/*
 * Reply to api/sendmessage: Gson fills these fields from the JSON keys named in SerializedName, on
 * top of the base Response, giving the dialog id, receipt time, expert name and expect flag, each
 * with a plain getter and setter.
 */
package com.dralavo.elektroservice.model.api;

import com.google.gson.annotations.SerializedName;

public class SendMessageResponse extends Response {

    /**
     * ApiManager.sendMessage treats a dialog id of 0 as no dialog yet.
     */
    @SerializedName("dialog_id")
    private long dialogId;

    @SerializedName("time_of_receipt")
    private long timeOfReceipt;

    @SerializedName("expert_name")
    private String expertName;

    @SerializedName("expect")
    private boolean expect;

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public boolean isExpect() {
        return expect;
    }

    public void setExpect(boolean expect) {
        this.expect = expect;
    }

    public long getDialogId() {
        return dialogId;
    }

    public void setDialogId(long dialogId) {
        this.dialogId = dialogId;
    }

    public long getTimeOfReceipt() {
        return timeOfReceipt;
    }

    public void setTimeOfReceipt(long timeOfReceipt) {
        this.timeOfReceipt = timeOfReceipt;
    }
}
