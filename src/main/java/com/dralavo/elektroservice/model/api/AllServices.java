/*
 * Gson-mapped reply with one Catalog under the key catalogs and a list of programs, next to
 * Response's success flag and errors.
 */
package com.dralavo.elektroservice.model.api;

import com.dralavo.elektroservice.model.Program;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllServices extends Response {

    @SerializedName("catalogs")
    private Catalog catalogs;

    @SerializedName("programs")
    private List<Program> programs;

    public Catalog getCatalogs() {
        return catalogs;
    }

    public List<Program> getPrograms() {
        return programs;
    }
}
