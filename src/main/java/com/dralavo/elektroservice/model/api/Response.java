/*
 * Base of most server replies: Gson fills the isSuccess flag and the list of Error entries. A
 * missing flag reads as false, and a missing list as null.
 */
package com.dralavo.elektroservice.model.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Response {

    @SerializedName("isSuccess")
    public boolean isSuccess;

    @SerializedName("errors")
    public List<Error> errors;

    public boolean isSuccess() {
        return isSuccess;
    }

    public List<Error> getErrors() {
        return errors;
    }
}
