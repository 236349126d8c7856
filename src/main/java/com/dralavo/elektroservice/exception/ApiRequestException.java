/*
 * Checked exception for a failed server request; it can carry the server's Response, which the
 * single-argument constructor leaves null and setResponse can replace later.
 */
package com.dralavo.elektroservice.exception;

import com.dralavo.elektroservice.model.api.Response;

/**
 * Server error responses are encapsulated into this exception.
 */
public class ApiRequestException extends Exception {

    public static final int BUSY_EXCEPTION = 0;

    private Response mResponse;

    public Response getResponse() {
        return mResponse;
    }

    public void setResponse(Response response) {
        mResponse = response;
    }

    public ApiRequestException(String msg) {
        super(msg);
    }

    public ApiRequestException(String msg, Response response) {
        super(msg);
        this.mResponse = response;
    }

}
