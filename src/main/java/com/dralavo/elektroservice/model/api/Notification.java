/*
 * Notification received from the API through Gson, with title, description, publish time and a
 * read flag. The read flag arrives as an int and is exposed as a boolean, while the deleted flag
 * has no JSON key and is meant to be set locally. Column-name constants and their static getters
 * describe a "notifications" table, but no field here carries a database annotation.
 */
package com.dralavo.elektroservice.model.api;

import com.google.gson.annotations.SerializedName;

public class Notification {

    public static final String TABLE_NAME = "notifications";
    public static final String FIELD_ID = "_id";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_TITLE = "title";
    public static final String FIELD_PUBLISH_DATE = "publish_date";
    public static final String FIELD_READ = "read";
    public static final String FIELD_DELETED = "deleted";

    @SerializedName("id")
    private long id;

    @SerializedName("description")
    private String description;

    @SerializedName("title")
    private String title;

    /**
     * The JSON key is publish_date_unix, while the column constant is publish_date.
     */
    @SerializedName("publish_date_unix")
    private long publish_date;

    /**
     * Only 1 counts as read: a value of 2 or -1 from the JSON reads as false, and setRead stores 1
     * or 0.
     */
    @SerializedName("read")
    private int isRead;

    /**
     * This field has no SerializedName, so Gson maps it under its Java name isDeleted if that key
     * is present and otherwise leaves it false.
     */
    private boolean isDeleted;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getPublish_date() {
        return publish_date;
    }

    public void setPublish_date(long publish_date) {
        this.publish_date = publish_date;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public boolean isRead() {
        return isRead == 1;
    }

    public void setRead(boolean read) {
        isRead = read ? 1 : 0;
    }

    public static String getTableName() {
        return TABLE_NAME;
    }

    public static String getFieldId() {
        return FIELD_ID;
    }

    public static String getFieldDescription() {
        return FIELD_DESCRIPTION;
    }

    public static String getFieldTitle() {
        return FIELD_TITLE;
    }

    public static String getFieldPublishDate() {
        return FIELD_PUBLISH_DATE;
    }

    public static String getFieldDeleted() {
        return FIELD_DELETED;
    }

    public static String getFieldRead() {
        return FIELD_READ;
    }
}
