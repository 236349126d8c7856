/*
 * Gson-mapped program category with a numeric id and a name, as listed under a Service's
 * programCategories; a missing id reads as 0.
 */
package com.dralavo.elektroservice.model.api;

import com.google.gson.annotations.SerializedName;

public class ProgramCategory {

    @SerializedName("id")
    private long id;

    @SerializedName("name")
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
