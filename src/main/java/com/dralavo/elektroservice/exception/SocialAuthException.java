/*
 * Checked exception for a failed social-network authorization, with the standard constructors
 * forwarding message and cause to Exception.
 */
package com.dralavo.elektroservice.exception;

/**
 * social authorization exception
 */
public class SocialAuthException extends Exception {
    public SocialAuthException() {
        super();
    }

    public SocialAuthException(String message) {
        super(message);
    }

    public SocialAuthException(String message, Throwable cause) {
        super(message, cause);
    }

    public SocialAuthException(Throwable cause) {
        super(cause);
    }
}
