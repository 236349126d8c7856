/*
 * Response wrapper whose JSON data object becomes a PersonResponse, reachable through getData or
 * the public field.
 */
package com.dralavo.elektroservice.model.api;

import com.google.gson.annotations.SerializedName;

public class PersonResponseBody extends Response {
    @SerializedName("data")
    public PersonResponse data;

    public PersonResponse getData() {
        return data;
    }

}
