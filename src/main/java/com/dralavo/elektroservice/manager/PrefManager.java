/*
 * Injectable facade over the SettingsApp singleton for the user's id, photo, phone, password,
 * name, surname and email. Getters read straight through and setters write straight through,
 * except where noted below.
 */
package com.dralavo.elektroservice.manager;

import android.text.TextUtils;

import com.dralavo.elektroservice.utils.SettingsApp;

import javax.inject.Inject;

public class PrefManager {

    @Inject
    public PrefManager() {
    }

    public void setUid(String uid) {
        SettingsApp.getInstance().setUserId(uid);
    }

    public String getUid() {
        return SettingsApp.getInstance().getUserId();
    }


    public String getUserPhoto() {
        return SettingsApp.getInstance().getUserPhoto().replace("http://", "https://");
    }

    public void setUserPhoto(String user_photo) {
        SettingsApp.getInstance().setUserPhoto(user_photo);
    }

    public void setMessageId(String messageId) {
    }

    public String getTelephone() {
        return SettingsApp.getInstance().getUserPhone();
    }

    public void setTelephone(String telephone) {
        SettingsApp.getInstance().setUserPhone(telephone);
    }

    public String getPasswd() {
        return SettingsApp.getInstance().getUserPassword();
    }

    public void setPasswd(String passwd) {
        SettingsApp.getInstance().setUserPassword(passwd);
    }

    public String getName() {
        return SettingsApp.getInstance().getNameUser();
    }

    public void setName(String name) {
        // An empty or null name is ignored, so the stored name is kept rather than cleared;
        // surname and email below follow the same rule.
        if (!TextUtils.isEmpty(name)) {
            SettingsApp.getInstance().setNameUser(name);
        }
    }

    public String getSurname() {
        return SettingsApp.getInstance().getSurnameUser();
    }

    public void setSurname(String surname) {
        if (!TextUtils.isEmpty(surname)) {
            SettingsApp.getInstance().setSurnameUser(surname);
        }
    }

    public String getEmail() {
        return SettingsApp.getInstance().getEmailUser();
    }

    public void setEmail(String email) {
        if (!TextUtils.isEmpty(email)) {
            SettingsApp.getInstance().setEmailUser(email);
        }
    }

    public boolean getShowProtectedDialog() {
        return true;
    }
}
