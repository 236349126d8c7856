/*
 * Checked exception for a failure while sharing to a social network, with constructors passing
 * message and cause straight to Exception.
 */
package com.dralavo.elektroservice.exception;

/**
 * Social network sharing exception
 */
public class SocialSharingException extends Exception {
    public SocialSharingException() {
        super();
    }

    public SocialSharingException(String message) {
        super(message);
    }

    public SocialSharingException(String message, Throwable cause) {
        super(message, cause);
    }

    public SocialSharingException(Throwable cause) {
        super(cause);
    }
}
