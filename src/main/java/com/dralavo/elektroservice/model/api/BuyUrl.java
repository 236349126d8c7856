/*
 * Gson-mapped API response carrying a single buyUrl string on top of the Response fields.
 */
package com.dralavo.elektroservice.model.api;

import com.google.gson.annotations.SerializedName;

public class BuyUrl extends Response {

    @SerializedName("buyUrl")
    private String buyUrl;

    public String getBuyUrl() {
        return buyUrl;
    }

    public void setBuyUrl(String buyUrl) {
        this.buyUrl = buyUrl;
    }
}
