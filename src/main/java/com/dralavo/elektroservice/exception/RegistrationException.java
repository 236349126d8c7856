/*
 * Checked exception for a failed registration, offering the standard constructors that forward
 * message and cause to Exception unchanged.
 */
package com.dralavo.elektroservice.exception;

/**
 * Registration exception
 */
public class RegistrationException extends Exception {
    public RegistrationException() {
        super();
    }

    public RegistrationException(String message) {
        super(message);
    }

    public RegistrationException(String message, Throwable cause) {
        super(message, cause);
    }

    public RegistrationException(Throwable cause) {
        super(cause);
    }
}
