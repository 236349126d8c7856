/*
 * Fixed sync defaults. The timeouts work out to 7200 seconds (two hours) and 180 seconds (three
 * minutes).
 */
package com.dralavo.elektroservice.preferences;

class Defaults {
    public static final boolean ENABLE_AUTO_SYNC = false;
    public static final int REGULAR_TIMEOUT_SECONDS = 2 * 3600;
    public static final int INCOMING_TIMEOUT_SECONDS = 3 * 60;
    public static final int MAX_ITEMS_PER_SYNC = -1;
    public static final int MAX_ITEMS_PER_RESTORE = -1;
}
