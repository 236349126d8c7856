/*
 * Chat message model that Gson fills from API JSON, using the SerializedName keys on its public
 * fields, with a getter and setter for each field. Its static constants give a table name, column
 * names, message kinds and delivery states, and each has a static getter; no instance method here
 * uses them. The JSON keys and the column-name constants are separate sets, so renaming one does
 * not rename the other.
 */
package com.dralavo.elektroservice.model.api;

import com.google.gson.annotations.SerializedName;

public class Message {
    /**
     * Column-name constants; FIELD_DIALOG_ID, FIELD_IS_DELIVERED and FIELD_MESSAGE_TYPE name
     * columns that have no matching field in this class.
     */
    public static final String FIELD_ID = "_id";
    public static final String FIELD_AVATAR = "expert_avatar";
    public static final String FIELD_EXPERT_NAME = "expert_name";
    public static final String FIELD_MESSAGE = "message";
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_TIME ="time";
    public static final String FIELD_MESSAGE_TYPE = "message_type";
    /**
     * Message kinds are ints 0 to 3 (person, expert, system and system-end); the type field itself
     * is a String, so nothing here compares it with these values.
     */
    public static final int PERSON_MESSAGE = 0;
    public static final int EXPERT_MESSAGE = 1;
    public static final int SYSTEM_MESSAGE = 2;
    public static final int SYSTEM_END_MESSAGE = 3;
    /**
     * Same "messages" table name as Dialog.TABLE_NAME.
     */
    public static final String TABLE_NAME = "messages";
    public static final String FIELD_DIALOG_ID = "dialog_id";
    public static final String FIELD_IS_DELIVERED = "is_delivered";
    /**
     * Delivery states are not in numeric order: delivering is 0, delivered 1 and not delivered 2,
     * so callers must compare exact values rather than ranges.
     */
    public static final int MESSAGE_DELIVERED = 1;
    public static final int MESSAGE_DELIVERING = 0;
    public static final int MESSAGE_NOT_DELIVERED = 2;

    /**
     * A primitive long, so a missing id is left at 0 and cannot be told apart from a real id of 0.
     */
    @SerializedName("id")
    public long id;

    @SerializedName("plevel")
    public long plevel;

    @SerializedName("convid")
    public long convid;

    @SerializedName("time")
    public long time;

    @SerializedName("message")
    public String message;

    @SerializedName("name")
    public String userName;

    /**
     * JSON expert_name goes into name and JSON name goes into userName, so getName returns the
     * expert's name.
     */
    @SerializedName("expert_name")
    public String name;

    @SerializedName("type")
    public String type;

    @SerializedName("expert_avatar")
    public String expertAvatar;

    /**
     * Gson leaves this at 0 when expert_id is absent from the JSON.
     */
    @SerializedName("expert_id")
    public int expertId;

    /**
     * The JSON key is the Java keyword class, so the field is named class_.
     */
    @SerializedName("class")
    public String class_;

    /**
     * is_read and is_uread stay as raw ints from the JSON; nothing here turns them into booleans,
     * unlike Notification.isRead.
     */
    @SerializedName("is_read")
    public int is_read;

    @SerializedName("is_uread")
    public int is_uread;

    /**
     * The JSON key user holds the value that getUserPhone returns.
     */
    @SerializedName("user")
    public String userPhone;

    @SerializedName("attached_file")
    public String attached_file;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getExpertAvatar() {
        return expertAvatar;
    }

    public void setExpertAvatar(String expertAvatar) {
        this.expertAvatar = expertAvatar;
    }

    public int getExpertId() {
        return expertId;
    }

    public void setExpertId(int expertId) {
        this.expertId = expertId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public long getConvid() {
        return convid;
    }

    public void setConvid(long convid) {
        this.convid = convid;
    }

    public String getClass_() {
        return class_;
    }

    public void setClass_(String class_) {
        this.class_ = class_;
    }

    public long getPlevel() {
        return plevel;
    }

    public void setPlevel(long plevel) {
        this.plevel = plevel;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public int getIs_uread() {
        return is_uread;
    }

    public void setIs_uread(int is_uread) {
        this.is_uread = is_uread;
    }

    public String getAttached_file() {
        return attached_file;
    }

    public void setAttached_file(String attached_file) {
        this.attached_file = attached_file;
    }

    public static int getPersonMessage() {
        return PERSON_MESSAGE;
    }

    public static int getExpertMessage() {
        return EXPERT_MESSAGE;
    }

    public static int getSystemMessage() {
        return SYSTEM_MESSAGE;
    }

    public static int getSystemEndMessage() {
        return SYSTEM_END_MESSAGE;
    }


    public static String getTableName() {
        return TABLE_NAME;
    }

    public static String getFieldDialogId() {
        return FIELD_DIALOG_ID;
    }

    public static String getFieldIsDelivered() {
        return FIELD_IS_DELIVERED;
    }

    public static int getMessageDelivered() {
        return MESSAGE_DELIVERED;
    }

    public static int getMessageDelivering() {
        return MESSAGE_DELIVERING;
    }

    public static int getMessageNotDelivered() {
        return MESSAGE_NOT_DELIVERED;
    }

    public static String getFieldId() {
        return FIELD_ID;
    }

    public static String getFieldAvatar() {
        return FIELD_AVATAR;
    }

    public static String getFieldExpertName() {
        return FIELD_EXPERT_NAME;
    }

    public static String getFieldMessage() {
        return FIELD_MESSAGE;
    }

    public static String getFieldType() {
        return FIELD_TYPE;
    }

    public static String getFieldTime() {
        return FIELD_TIME;
    }

    public static String getFieldMessageType() {
        return FIELD_MESSAGE_TYPE;
    }

}
