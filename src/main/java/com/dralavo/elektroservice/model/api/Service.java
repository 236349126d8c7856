/*
 * One purchasable service as Gson reads it: id, name, price, currency and duration as strings, an
 * expiry time, an auto-renewal flag, and its programs and program categories. Two transient
 * fields, the chosen Program and a selection flag, are never read from JSON or written to it.
 * After each parse they therefore start as null and false, and only callers set them.
 */
package com.dralavo.elektroservice.model.api;

import com.dralavo.elektroservice.model.Program;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Service {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    /**
     * Price and duration stay the server's text; nothing here turns them into numbers.
     */
    @SerializedName("price")
    private String price;

    @SerializedName("currency")
    private String currency;

    @SerializedName("duration")
    private String duration;

    /**
     * A missing expiredTime reads as 0 and a missing avtoProlong as false, because Gson leaves
     * primitive fields at their defaults.
     */
    @SerializedName("expiredTime")
    private long expiredTime;

    @SerializedName("avtoProlong")
    private boolean avtoProlong;

    @SerializedName("programs")
    private List<Program> programs;

    @SerializedName("programCategories")
    private List<ProgramCategory> programCategories;

    private transient Program programService;

    private transient boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDuration() {
        return duration;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public boolean isAvtoProlong() {
        return avtoProlong;
    }

    public List<Program> getPrograms() {
        return programs;
    }

    public List<ProgramCategory> getProgramCategories() {
        return programCategories;
    }

    public Program getProgramService() {
        return programService;
    }

    public void setProgramService(Program programService) {
        this.programService = programService;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
