/*
 * Holds one program of the catalogue. Gson fills the @SerializedName fields from the server's JSON
 * under those keys. The transient fields are skipped by Gson and hold state the app sets
 * afterwards, such as the display type and selection.
 */
package com.dralavo.elektroservice.model;

import com.dralavo.elektroservice.model.api.SerialKeys;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Program {

    /**
     * A missing key leaves 0, as it does for priority and category.
     */
    @SerializedName("programId")
    private long programId;

    @SerializedName("name")
    private String name;

    @SerializedName("icon")
    private String icon;

    @SerializedName("headerIcon")
    private String headerIcon;

    @SerializedName("headerColor")
    private String headerColor;

    @SerializedName("url")
    private String url;

    @SerializedName("priority")
    private int priority;

    @SerializedName("version")
    private String version;

    @SerializedName("description")
    private String description;

    @SerializedName("site")
    private String site;

    @SerializedName("category")
    private long category;

    /**
     * Null, not an empty list, when the JSON has no serialKeys.
     */
    @SerializedName("serialKeys")
    private List<SerialKeys> serialKeys;

    /**
     * transient keeps Gson from reading or writing it, so it is 0 after parsing until setType is
     * called.
     */
    private transient int type;

    /**
     * Not from the server. It is false after parsing and is never written back into JSON.
     */
    private transient boolean selected;

    private transient boolean initial;

    /**
     * Null after parsing until the app sets it.
     */
    private transient String initialCategory;

    public long getProgramId() {
        return programId;
    }

    public String getName() {
        return name;
    }

    /**
     * Among the server fields, only name, headerIcon and headerColor can be replaced on the object
     * after parsing.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public String getHeaderIcon() {
        return headerIcon;
    }

    public void setHeaderIcon(String headerIcon) {
        this.headerIcon = headerIcon;
    }

    public String getHeaderColor() {
        return headerColor;
    }

    public void setHeaderColor(String headerColor) {
        this.headerColor = headerColor;
    }

    public String getUrl() {
        return url;
    }

    public int getPriority() {
        return priority;
    }

    public String getVersion() {
        return version;
    }

    public String getDescription() {
        return description;
    }

    public String getSite() {
        return site;
    }

    public long getCategory() {
        return category;
    }

    /**
     * Returns the list held by this object, so a caller that changes it changes the program.
     */
    public List<SerialKeys> getSerialKeys() {
        return serialKeys;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isInitial() {
        return initial;
    }

    public void setInitial(boolean initial) {
        this.initial = initial;
    }

    public String getInitialCategory() {
        return initialCategory;
    }

    public void setInitialCategory(String initialCategory) {
        this.initialCategory = initialCategory;
    }
}
