/*
 * Checked exception for an unauthorized request, providing the four standard constructors that
 * forward message and cause to Exception.
 */
package com.dralavo.elektroservice.exception;

/**
 * Unauthorized exception
 */
public class UnauthorizedException extends Exception {
    public UnauthorizedException() {
        super();
    }

    public UnauthorizedException(String message) {
        super(message);
    }

    public UnauthorizedException(String message, Throwable cause) {
        super(message, cause);
    }

    public UnauthorizedException(Throwable cause) {
        super(cause);
    }
}
