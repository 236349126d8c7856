/*
 * Gson-mapped paged message listing: the JSON data array becomes messages, current_page, last_page
 * and total describe the paging, and action, display and conv_id come along with the Response
 * fields.
 */
package com.dralavo.elektroservice.model.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageResponse extends Response {

    /**
     * Page numbers are plain longs; if the keys are missing both stay 0, so a check such as
     * current_page < last_page would report no further pages.
     */
    @SerializedName("current_page")
    private long current_page;

    @SerializedName("total")
    private long total;

    @SerializedName("last_page")
    private long last_page;

    /**
     * Read from the key data, not messages as in GetAnswerResponse; it stays null if the key is
     * absent.
     */
    @SerializedName("data")
    private List<Message> messages;

    @SerializedName("action")
    private String action;

    @SerializedName("display")
    private int display;

    @SerializedName("conv_id")
    private long conv_id;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getDisplay() {
        return display;
    }

    public void setDisplay(int display) {
        this.display = display;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(long current_page) {
        this.current_page = current_page;
    }

    public long getLast_page() {
        return last_page;
    }

    public void setLast_page(long last_page) {
        this.last_page = last_page;
    }

    public List<Message> getMessages() {
        return messages;
    }

    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }

    public long getConv_id() {
        return conv_id;
    }

    public void setConv_id(long conv_id) {
        this.conv_id = conv_id;
    }
}
