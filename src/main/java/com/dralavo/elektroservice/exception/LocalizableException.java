package com.dralavo.elektroservice.exception;

/**
 * Defines an exception for which resource identifier for a localized string is available. This resource may be used
 * later to display the exception text to the user in his language.
 */
public interface LocalizableException {

    /**
     * Returns string resource identifier which contains the localized error text.
     */
    int errorResourceId();

}
