/*
 * String keys for push payload fields and names of two messaging topics.
 */
package com.dralavo.elektroservice.fcm;

public class Config {

    /**
     * Key of the boolean flag inside the chat JSON body that UniversalFCM parses.
     */
    public static final String NEW_MESSAGE = "new_message";
    public static final String LINK_SPECIAL = "link_special";

    public static final String TOPIC_GLOBAL = "TOPIC_GENERAL_SMART_24";
    public static final String TOPIC_INFO = "TOPIC_INFO_SMART_24E";

}
