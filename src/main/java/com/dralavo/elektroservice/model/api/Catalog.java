/*
 * Gson-mapped group of services with a display name, a header icon and a header color, all kept as
 * the server's raw strings. The services list is read as it comes and is null when the JSON key is
 * missing.
 */
package com.dralavo.elektroservice.model.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Catalog {

    @SerializedName("name")
    private String name;

    @SerializedName("headerIcon")
    private String headerIcon;

    @SerializedName("headerColor")
    private String headerColor;

    @SerializedName("services")
    private List<Service> services;

    public String getName() {
        return name;
    }

    public String getHeaderIcon() {
        return headerIcon;
    }

    public String getHeaderColor() {
        return headerColor;
    }

    public List<Service> getServices() {
        return services;
    }
}
