package com.dralavo.elektroservice.exception;

import com.dralavo.elektroservice.R;

/**
 * Thrown when the SMS provider is not writable.
 */
public class SmsProviderNotWritableException extends Exception implements LocalizableException {

    @Override
    public int errorResourceId() {
        // Fixed resource id; the exception carries no message of its own.
        return R.string.error_sms_provider_not_writable;
    }

}
