/*
 * Profile edit screen contract. The SMS confirmation dialogs take the person, password and code,
 * and the error variant takes the same three values. A Bitmap updates the photo, and loading,
 * error and success feedback are separate calls.
 */
package com.dralavo.elektroservice.ui.presenter.view;

import android.graphics.Bitmap;

import com.dralavo.elektroservice.model.api.PersonResponse;
import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpView;

public interface EditUserView extends MvpView {

	void showLoading(boolean pullToRefresh);

	void showError(String message);

	void showSuccessDialog();

	void showError(Throwable e);

	void showDialogSMS(PersonResponse person, String password, String code);

	void showDialogSMS_Error(PersonResponse person, String password, String code);

	void editPersonPhoto(Bitmap photo);
}
