/*
 * Checked exception signalling that no network is available, with the usual message and cause
 * constructors forwarding to Exception.
 */
package com.dralavo.elektroservice.exception;

/**
 * No network connectivity
 */
public class NoNetworkException extends Exception {
    public NoNetworkException() {
        super();
    }

    public NoNetworkException(String message) {
        super(message);
    }

    public NoNetworkException(String message, Throwable cause) {
        super(message, cause);
    }

    public NoNetworkException(Throwable cause) {
        super(cause);
    }
}
