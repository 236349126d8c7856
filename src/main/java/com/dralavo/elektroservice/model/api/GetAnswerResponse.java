/*
 * Gson-mapped reply to an answer request: a list of Message objects plus the last timestamp, the
 * expert name and cc_id, on top of the Response fields.
 */
package com.dralavo.elektroservice.model.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAnswerResponse extends Response {

    /**
     * Maps the JSON key last_timestamp; if the key is absent Gson leaves it at 0, and the messages
     * list likewise stays null.
     */
    @SerializedName("last_timestamp")
    private long lastTimestamp;

    @SerializedName("expert_name")
    private String expertName;

    @SerializedName("cc_id")
    private String ccId;

    @SerializedName("messages")
    private List<Message> messages;


    public List<Message> getMessages() {
        return messages;
    }

    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }

    public long getLastTimestamp() {
        return lastTimestamp;
    }

    public void setLastTimestamp(long lastTimestamp) {
        this.lastTimestamp = lastTimestamp;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public String getCcId() {
        return ccId;
    }

    public void setCcId(String ccId) {
        this.ccId = ccId;
    }
}
