/*
 * Stores user, session and app state in the application's default SharedPreferences through one
 * eagerly created singleton. Each value has a getter and setter pair (saveSerialize has no
 * getter). The getters return a fixed default when the key is absent, and the setters write
 * through one shared Editor and commit synchronously. Fields use App.getContext() during class
 * initialisation, so the application context has to exist before SettingsApp is first touched.
 */
package com.dralavo.elektroservice.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.dralavo.elektroservice.App;
import com.dralavo.elektroservice.R;

public class SettingsApp {
    private static final String TAG = SettingsApp.class.getSimpleName();
    /**
     * Created during class loading, which runs the sPref and editor initialisers immediately.
     */
    private static SettingsApp ourInstance = new SettingsApp();
    public static SettingsApp getInstance() {
        return ourInstance;
    }
    public static final String FILE_NAME = "settings" + App.getContext().getString(R.string.app_name);
    private static final String KEY_TOKEN_SERVER = "KEY_TOKEN_SERVER";
    private static final String KEY_TOKEN_FCM = "KEY_TOKEN_FCM";
    private static final String KEY_VERSION_APP = "KEY_VERSION_APP";
    private static final String KEY_USER_ID = "KEY_USER_ID";
    private static final String KEY_USER_FIRST_START = "KEY_USER_FIRST_START";
    private static final String KEY_USER_BACKUP = "KEY_USER_BACKUP";
    private static final String KEY_USER_BONUS_CARD = "KEY_USER_BONUS_CARD";
    private static final String KEY_USER_COMPLIMENT = "KEY_USER_COMPLIMENT";
    private static final String KEY_NAME_USER = "KEY_NAME_USER";


    /**
     * These keys are stored under their lowercase literal names, unlike the KEY_ prefixed ones
     * above.
     */
    private static final String KEY_surname = "surname";
    private static final String KEY_email = "email";
    private static final String KEY_telephone = "telephone";
    private static final String KEY_passwd = "passwd";
    private static final String KEY_user_photo = "user_photo";

    private static final String KEY_TEST_DEVICE = "KEY_TEST_DEVICE";
    private static final String KEY_SESSION_COOKIE = "KEY_SESSION_COOKIE";

    /**
     * The default preferences file for the app context.
     */
    private SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(App.getContext());
    /**
     * One editor is shared by every setter; commit writes to disk before the setter returns, on
     * the calling thread.
     */
    private SharedPreferences.Editor editor = sPref.edit();

    public String getTokenServer(){
        Log.d(TAG, "getTokenServer");
        // An empty string means no token has been saved.
        return sPref.getString(KEY_TOKEN_SERVER, "");
    }

    public void setTokenServer(String s){
        Log.d(TAG, "setTokenServer");
        editor.putString(KEY_TOKEN_SERVER, s).commit();
    }

    public String getTokenFCM(){
        Log.d(TAG, "getTokenFCM");
        return sPref.getString(KEY_TOKEN_FCM, "");
    }

    public void setTokenFCM(String s){
        Log.d(TAG, "setTokenFCM");
        editor.putString(KEY_TOKEN_FCM, s).commit();
    }

    public int getVersionApp(){
        Log.d(TAG, "getVersionApp");
        // 0 when no version has been stored yet.
        return sPref.getInt(KEY_VERSION_APP, 0);
    }

    public void setVersionApp(int versionCode){
        Log.d(TAG, "setVersionApp " + versionCode);
        editor.putInt(KEY_VERSION_APP, versionCode).commit();
    }

    public String getUserId(){
        Log.d(TAG, "getUserId");
        // Defaults to "0", not an empty string, so a missing user id reads as "0".
        return sPref.getString(KEY_USER_ID, "0");
    }

    public void setUserId(String s){
        Log.d(TAG, "setUserId " + s);
        editor.putString(KEY_USER_ID, s).commit();
    }

    public int haveCompliments(){
        Log.d(TAG, "haveCompliments");
        // Stored as an int; 0 when nothing has been saved.
        return sPref.getInt(KEY_USER_COMPLIMENT, 0);
    }

    public void setHaveCompliments(int i){
        Log.d(TAG, "setHaveCompliments " + i);
        editor.putInt(KEY_USER_COMPLIMENT, i).commit();
    }


    public boolean isFirstStart(){
        // True until setFirstStart(false) has been committed.
        return sPref.getBoolean(KEY_USER_FIRST_START, true);
    }

    public void setFirstStart(boolean b){
        editor.putBoolean(KEY_USER_FIRST_START, b).commit();
    }

    public String getUserBonusCard(){
        return sPref.getString(KEY_USER_BONUS_CARD, "");
    }

    public void setUserBonusCard(String s){
        editor.putString(KEY_USER_BONUS_CARD, s).commit();
    }

    public String getBackupLink(){
        Log.d(TAG, "getBackupLink");
        // Defaults to "0", like the user id.
        return sPref.getString(KEY_USER_BACKUP, "0");
    }

    public void setBackupLink(String s){
        Log.d(TAG, "setBackupLink " + s);
        editor.putString(KEY_USER_BACKUP, s).commit();
    }

    public String getUserPhoto(){
        return sPref.getString(KEY_user_photo, "");
    }
    public void setUserPhoto(String s){
        editor.putString(KEY_user_photo, s).commit();
    }
    public String getUserPhone(){
        return sPref.getString(KEY_telephone, "");
    }
    public void setUserPhone(String s){
        editor.putString(KEY_telephone, s).commit();
    }
    public String getUserPassword(){
        return sPref.getString(KEY_passwd, "");
    }
    public void setUserPassword(String s){
        editor.putString(KEY_passwd, s).commit();
    }


    public String getNameUser(){
        Log.d(TAG, "getNameUser");
        return sPref.getString(KEY_NAME_USER, "");
    }

    public void setNameUser(String s){
        Log.d(TAG, "setNameUser " + s);
        editor.putString(KEY_NAME_USER, s).commit();
    }
    public String getSurnameUser(){
        Log.d(TAG, "getNameUser");
        return sPref.getString(KEY_surname, "");
    }

    public void setSurnameUser(String s){
        Log.d(TAG, "setNameUser " + s);
        editor.putString(KEY_surname, s).commit();
    }

    public String getEmailUser(){
        Log.d(TAG, "getNameUser");
        return sPref.getString(KEY_email, "");
    }

    public void setEmailUser(String s){
        Log.d(TAG, "setNameUser " + s);
        editor.putString(KEY_email, s).commit();
    }

    public void saveSerialize(String s){
        Log.d(TAG, "setBackupLink " + s);
        // Stored under KEY_TEST_DEVICE; no method here reads that key back.
        editor.putString(KEY_TEST_DEVICE, s).commit();
    }

    public String getSessionsCookie(){
        // Empty string when no cookie has been saved.
        return sPref.getString(KEY_SESSION_COOKIE, "");
    }
    public void setSessionsCookie(String s){
        editor.putString(KEY_SESSION_COOKIE, s).commit();
    }

}
