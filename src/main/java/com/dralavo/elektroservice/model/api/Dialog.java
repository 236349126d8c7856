/*
 * Dialog row model for ORMLite: each annotated field maps to a column of the "messages" table, and
 * the FIELD_ constants hold those column names so queries can refer to columns without literal
 * strings. Plain getters and setters expose the fields, and static getters return the table and
 * column names.
 */
package com.dralavo.elektroservice.model.api;

import com.j256.ormlite.field.DatabaseField;

public class Dialog {

    /**
     * Same table name as Message.TABLE_NAME, so both classes refer to one "messages" table.
     */
    public static final String TABLE_NAME = "messages";
    public static final String FIELD_EXPERT_NAME = "expert_name";
    public static final String FIELD_START_TIME = "start_time";
    public static final String FIELD_END_TIME = "end_time";
    public static final String FIELD_ID = "_id";
    public static final String FIELD_USER_ID = "user_id";
    public static final String FIELD_TIME = "time";
    public static final String FIELD_MESSAGE_COUNT = "message_count";
    public static final String FIELD_GRADE = "grade";
    /**
     * Column for the time of the expert's last reply, read and written through
     * lastExpertResponseTime.
     */
    public static final String FIELD_LAST_EXPERT_RESPONSE_TIME = "last_expert_response_time";

    /**
     * id = true makes _id the primary key, so ORMLite identifies, updates and deletes rows by this
     * value; the field is public as well as having accessors.
     */
    @DatabaseField(columnName = FIELD_ID, id = true)
    public long id;


    @DatabaseField(columnName = FIELD_EXPERT_NAME)
    private String name;

    @DatabaseField(columnName = FIELD_GRADE)
    private boolean grade;

    /**
     * Times are plain longs, and this class does not fix their unit or epoch.
     */
    @DatabaseField(columnName = FIELD_TIME)
    private long time;

    @DatabaseField(columnName = FIELD_START_TIME)
    private long startTime;

    @DatabaseField(columnName = FIELD_END_TIME)
    private long endTime;

    @DatabaseField(columnName = FIELD_LAST_EXPERT_RESPONSE_TIME)
    private long lastExpertResponseTime;

    /**
     * The count is stored as given and is not computed from any message rows here.
     */
    @DatabaseField(columnName = FIELD_MESSAGE_COUNT)
    private long messageCount;

    /**
     * The user id is a String, unlike the numeric dialog id.
     */
    @DatabaseField(columnName = FIELD_USER_ID)
    private String userId;



    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isGrade() {
        return grade;
    }

    public void setGrade(boolean grade) {
        this.grade = grade;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getLastExpertResponseTime() {
        return lastExpertResponseTime;
    }

    public void setLastExpertResponseTime(long lastExpertResponseTime) {
        this.lastExpertResponseTime = lastExpertResponseTime;
    }

    public long getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(long messageCount) {
        this.messageCount = messageCount;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * These static getters repeat the public constants for callers that prefer methods to fields.
     */
    public static String getTableName() {
        return TABLE_NAME;
    }

    public static String getFieldExpertName() {
        return FIELD_EXPERT_NAME;
    }

    public static String getFieldStartTime() {
        return FIELD_START_TIME;
    }

    public static String getFieldEndTime() {
        return FIELD_END_TIME;
    }

    public static String getFieldId() {
        return FIELD_ID;
    }

    public static String getFieldUserId() {
        return FIELD_USER_ID;
    }

    public static String getFieldTime() {
        return FIELD_TIME;
    }

    public static String getFieldMessageCount() {
        return FIELD_MESSAGE_COUNT;
    }

    public static String getFieldGrade() {
        return FIELD_GRADE;
    }

    public static String getFieldLastExpertResponseTime() {
        return FIELD_LAST_EXPERT_RESPONSE_TIME;
    }
}
