/*
 * Gson-mapped reply that adds the user's services and their programs to the success flag and error
 * list inherited from Response; either list is null when its JSON key is absent.
 */
package com.dralavo.elektroservice.model.api;

import com.dralavo.elektroservice.model.Program;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActiveServices extends Response {

    @SerializedName("services")
    private List<Service> services;

    @SerializedName("programs")
    private List<Program> programs;

    public List<Service> getServices() {
        return services;
    }

    public List<Program> getPrograms() {
        return programs;
    }
}
