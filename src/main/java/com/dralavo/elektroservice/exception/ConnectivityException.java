package com.dralavo.elektroservice.exception;

/**
 * Base class for all exceptions related with connectivity.
 */
public abstract class ConnectivityException extends Exception implements LocalizableException {

    /**
     * Abstract: concrete subclasses must supply errorResourceId for the localized text shown to
     * users.
     */
    public ConnectivityException(String detailMessage) {
        super(detailMessage);
    }

}
