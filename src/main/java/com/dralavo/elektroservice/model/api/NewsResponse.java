/*
 * Response whose payload is the list under the JSON key newses; the list is null when that key is
 * absent.
 */
package com.dralavo.elektroservice.model.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsResponse extends Response {

    @SerializedName("newses")
    private List<News> newses;

    public List<News> getNewses() {
        return newses;
    }
}
