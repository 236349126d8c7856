package com.dralavo.elektroservice.common;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class Constants {

    /**
     * The app's server. A run or a test points it at another address with -Dapi.url or by setting
     * it before the first request.
     */
    public static String API_URL = System.getProperty("api.url", "http://localhost:8088/");

    /**
     * The SIP account the app registers on the PBX, and the expert it calls there. A run or a test
     * points them elsewhere with -Dsip.server, -Dsip.user, -Dsip.password and -Dsip.expert.
     */
    public static String SIP_SERVER = System.getProperty("sip.server", "localhost");
    public static String SIP_USER = System.getProperty("sip.user", "client");
    public static String SIP_PASSWORD = System.getProperty("sip.password", "client");
    public static String SIP_EXPERT = System.getProperty("sip.expert", "expert");

    public static final String APP_NAME_FOR_CHAT = "elektroservice";

    public static final SimpleDateFormat CHAT_DATE_FORMAT = new SimpleDateFormat("HH:mm dd.MM", Locale.getDefault());

    public static final SimpleDateFormat FULL_DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());

    public enum FragmentsEnum {
        ABOUT_PROGRAM_FRAGMENT, LOGIN_FRAGMENT, REGISTER_FRAGMENT, FORGET_PASSWORD_FRAGMENT,
        HOME_FRAGMENT, NEWS_FRAGMENT, PROFILE_FRAGMENT, SERVICES_FRAGMENT, UTILITY_FRAGMENT,
        CLIENT_SERVICE_FRAGMENT, EDIT_USER_FRAGMENT, CHAT_FRAGMENT, HOW_IT_WORK_FRAGMENT,
        PROGRAM_LIST_FRAGMENT, PROGRAM_DETAILED_FRAGMENT, NEWS_DETAILED_FRAGMENT,
        BUY_SERVICE_FRAGMENT, NOTIFICATION_FRAGMENT, EXPERT_FRAGMENT, GET_CALL_BACK_FRAGMENT,
        BACKUP_FRAGMENT
    }

    public enum AboutProgramTypeEnum {
        START_SCREEN_TYPE, PC_TYPE, MOBILE_TYPE, TABLET_TYPE
    }

    /**
     * InformationDialog switches on the ordinal, so the order is fixed: 0 one button, 2 progress,
     * 3 input, 4 photo, 5 activation code, 6 close chat, 11 the SMS code.
     */
    public enum DialogEnum {
        ONE_BUTTON_MODE, TWO_BUTTON_MODE, PROGRESS_MODE, INPUT_MODE, GET_PHOTO_MODE,
        ACTIVATE_CARD_MODE, CLOSE_CHAT_MODE, CHECK_OLD_VERSION, ONE_BUTTON_REQUEST,
        ONE_BUTTON_MODE_PHONE_SOCIAL, ONE_BUTTON_MODE_SMS_SOCIAL, ONE_BUTTON_MODE_SMS
    }

    public enum DialogResult {
        OK, CANCEL;

        public enum CLOSE_CHAT_RESULT {
            GOOD, BAD
        }

        public enum GET_PHOTO {
            LOAD_FROM_CAMERA, LOAD_FROM_GALERY
        }
    }

    /**
     * The "class" of a chat message: 0 the user, 1 the expert, 2 and 3 system messages.
     */
    public static class MESSAGE_TYPE {

        public static int getTypeMessage(String class_) {
            if (class_ == null) {
                return 2;
            }
            switch (class_) {
                case "user":
                    return 0;
                case "expert":
                    return 1;
                case "info":
                    return 3;
                default:
                    return 2;
            }
        }
    }
}
