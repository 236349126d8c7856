/*
 * Callback delivering a dialog's Constants.DialogResult plus any number of extra parameters.
 */
package com.dralavo.elektroservice.interfaces;

import com.dralavo.elektroservice.common.Constants;

public interface OnDialogResult {

	public void onDialogResult(Constants.DialogResult result, Object... params);

}
