/*
 * Gson-mapped list of notifications. It does not extend Response, so this reply carries no success
 * flag and no errors.
 */
package com.dralavo.elektroservice.model.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationsResponse {

    @SerializedName("notifications")
    private List<Notification> notifications;

    public List<Notification> getNotifications() {
        return notifications;
    }
}
