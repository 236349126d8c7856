/*
 * Response wrapper whose JSON data object is parsed into a NotificationsResponse, exposed through
 * a getter and a setter.
 */
package com.dralavo.elektroservice.model.api;

import com.google.gson.annotations.SerializedName;

public class NotificationsResponseData extends Response {
    @SerializedName("data")
    public NotificationsResponse data;

    public NotificationsResponse getData() {
        return data;
    }

    public void setData(NotificationsResponse data) {
        this.data = data;
    }
}
