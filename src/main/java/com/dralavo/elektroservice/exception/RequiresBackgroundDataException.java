package com.dralavo.elektroservice.exception;

import com.dralavo.elektroservice.R;

/**
 * Informs the user that background data transfer has to be turned on for the backup.
 */
public class RequiresBackgroundDataException extends Exception implements LocalizableException {

    @Override
    public int errorResourceId() {
        // Built without a message, so this resource is the only text to show.
        return R.string.app_log_skip_backup_background_data;
    }

}
