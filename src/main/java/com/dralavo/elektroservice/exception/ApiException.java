package com.dralavo.elektroservice.exception;

import java.util.List;

/**
 * Encapsulation of API errors into an exception.
 */
public class ApiException extends RuntimeException {

    /**
     * Errors carried by this exception; being unchecked, it needs no throws clause.
     */
    private List<Error> mErrors;

}
