/*
 * Checked exception signalling an authorization failure, with the four standard constructors that
 * pass message and cause straight to Exception.
 */
package com.dralavo.elektroservice.exception;

/**
 * Authorization exception
 */
public class AuthorizationException extends Exception {
    public AuthorizationException() {
        super();
    }

    public AuthorizationException(String message) {
        super(message);
    }

    public AuthorizationException(String message, Throwable cause) {
        super(message, cause);
    }

    public AuthorizationException(Throwable cause) {
        super(cause);
    }
}
