/*
 * Turns a failed Retrofit or RxJava call into a message and a status code for the UI, and holds a
 * table of numeric error codes. parceThrowable prefers the HTTP error body over the exception
 * text, and codeThrowable returns the HTTP status, or 0 for anything that is not an HttpException.
 */
package com.dralavo.elektroservice.net;

import android.util.Log;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class UtilsNet {

    /**
     * HTTP errors take their text from the error body. Timeouts and other IO errors use
     * their own message, and anything else falls back to getMessage().
     */
    public static String parceThrowable(Throwable e) {
        String mess = e.getMessage();
        if (e instanceof HttpException) {
            // errorBody().string() reads and closes the body stream, so it can be read only once
            // per response.
            ResponseBody body = ((HttpException) e).response().errorBody();
            try {
                mess = body.string();
            } catch (IOException ignored) {
                // the error body could not be read: the exception's own message stays
            }
            Log.d("ERROR_READ",body.toString());
        } else if (e instanceof SocketTimeoutException) {
            mess = e.getMessage();
        } else if (e instanceof IOException) {
            mess = e.getMessage();
        }
        Log.d("ERROR_ERROR",String.valueOf(mess));
        return mess;
    }

    /**
     * For example, an HttpException with status 401 returns 401, matching CODE_401, while a
     * timeout or other IOException returns 0.
     */
    public static int codeThrowable(Throwable e) {
        int code = 0;
        if (e instanceof HttpException) {
            code = ((HttpException) e).code();
        }
        return code;
    }


    /**
     * Error codes 1000 to 1016, each named by its condition, plus HTTP status 401; codeThrowable
     * returns only HTTP statuses, so it never yields a 1000-range value.
     */
    public static final int CODE_1000_Server_error = 1000;
    public static final int CODE_1001_Validation_error = 1001;
    public static final int CODE_1002_client_id_not_found = 1002;
    public static final int CODE_1003_bad_client_id = 1003;
    public static final int CODE_1004_Unsupported_social_provider = 1004;
    public static final int CODE_1005_user_credentials_were_incorrect = 1005;
    public static final int CODE_1006_user_credentials_were_incorrect = 1006;
    public static final int CODE_1007_Nothing_to_change = 1007;
    public static final int CODE_1008_Wrong_file_format = 1008;
    public static final int CODE_1009_Field_connection_with_file_server = 1009;
    public static final int CODE_1010_Can_not_save_client_at_this_moment = 1010;
    public static final int CODE_1011_Wrong_otp_number = 1011;
    public static final int CODE_1012_Allowed_interval_between_sms = 1012;
    public static final int CODE_1013_Too_many_OTP_sms_requested = 1013;
    public static final int CODE_1014_OTP_required = 1014;
    public static final int CODE_1015_Phone_verification_required = 1015;
    public static final int CODE_1016_Need_phone_for_verification = 1016;
    public static final int CODE_401 = 401;
}
