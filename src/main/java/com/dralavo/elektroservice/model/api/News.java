/*
 * News item used both as a Gson-mapped API response and as an ORMLite row in the "news" table.
 * Every database-annotated field also has a JSON key, but newsUrl is JSON-only and has no column,
 * so it is lost when a row is stored and read back. Static getters return the table and column
 * names.
 */
package com.dralavo.elektroservice.model.api;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

public class News extends Response {

    public static final String TABLE_NAME = "news";
    public static final String FIELD_ID = "_id";
    public static final String FIELD_TITLE = "title";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_HEADER_IMAGE = "header_image";
    public static final String FIELD_DATE = "publish_date";

    /**
     * The JSON news_id becomes the _id primary key, so rows are keyed by the server's news id.
     */
    @SerializedName("news_id")
    @DatabaseField(columnName = FIELD_ID , id = true)
    private long id;

    @SerializedName("title")
    @DatabaseField(columnName = FIELD_TITLE)
    private String title;

    @SerializedName("description")
    @DatabaseField(columnName = FIELD_DESCRIPTION)
    private String description;

    /**
     * The JSON key is spelled news_ulr, and the server's key must match that spelling exactly for
     * the URL to be filled.
     */
    @SerializedName("news_ulr")
    private String newsUrl;

    @SerializedName("header_image")
    @DatabaseField(columnName = FIELD_HEADER_IMAGE)
    private String header_image;

    /**
     * publish_date is a long in both the JSON and the column, and this class does not fix its
     * unit.
     */
    @SerializedName("publish_date")
    @DatabaseField(columnName = FIELD_DATE)
    private long publish_date;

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

    public String getHeader_image() {
        return header_image;
    }

    public void setHeader_image(String header_image) {
        this.header_image = header_image;
    }

    public long getPublish_date() {
        return publish_date;
    }

    public void setPublish_date(long publish_date) {
        this.publish_date = publish_date;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    public void setNewsUrl(String newsUrl) {
        this.newsUrl = newsUrl;
    }

    public static String getTableName() {
        return TABLE_NAME;
    }

    public static String getFieldId() {
        return FIELD_ID;
    }

    public static String getFieldTitle() {
        return FIELD_TITLE;
    }

    public static String getFieldDescription() {
        return FIELD_DESCRIPTION;
    }

    public static String getFieldHeaderImage() {
        return FIELD_HEADER_IMAGE;
    }

    public static String getFieldDate() {
        return FIELD_DATE;
    }

}
