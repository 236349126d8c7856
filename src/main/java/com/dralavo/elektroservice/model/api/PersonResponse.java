/*
 * User profile as Gson reads and writes it: session uid and token, one-time code, bonus card,
 * name, surname, phone and photo, each under the server's JSON key. Callers fill the public fields
 * directly and the private ones through setters. The password and its confirmation are transient,
 * so Gson never writes them to JSON or reads them from it; they live only in memory while a form
 * is being handled.
 */
package com.dralavo.elektroservice.model.api;

import com.google.gson.annotations.SerializedName;

public class PersonResponse {

    @SerializedName("uid")
    public String uid;

    @SerializedName("access_token")
    public String access_token;

    @SerializedName("otp")
    public String otp;

    /**
     * The server's key is card, but the Java field is cardBonus, so JSON and code use different
     * names for the same value.
     */
    @SerializedName("card")
    public String cardBonus;

    /**
     * Sent and received as firstname, exposed in code as getName and setName.
     */
    @SerializedName("firstname")
    private String name;

    @SerializedName("surname")
    private String surname;

    @SerializedName("phone")
    private String telephone;

    @SerializedName("user_photo")
    private String user_photo;

    private transient String password;

    private transient String passwordConfirm;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getUser_photo() {
        return user_photo;
    }

    public void setUser_photo(String user_photo) {
        this.user_photo = user_photo;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPasswordConfirm() {
        return passwordConfirm;
    }

    public void setPasswordConfirm(String passwordConfirm) {
        this.passwordConfirm = passwordConfirm;
    }
}
