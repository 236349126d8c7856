package com.dralavo.elektroservice.common;

/**
 * The values this build sends to the server as partner and client.
 */
public class TEST_RELEASE {

    public static final String PARTNER_NAME = "elektroservice";

    public static final String CLIENT_SECRET = "elektroservice-android";

    /**
     * The number the server knows the phone by: the parsed number itself in this build.
     */
    public static String phoneTEST(String phone) {
        return phone;
    }
}
