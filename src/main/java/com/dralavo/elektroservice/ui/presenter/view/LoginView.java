/*
 * Login screen contract. The presenter sets and reads back loading state, passes phone, password
 * and otp to the result and SMS dialog calls, and reports messages or errors.
 */
package com.dralavo.elektroservice.ui.presenter.view;

import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpView;

public interface LoginView extends MvpView {

    void showLoading(boolean active);

    boolean getShowLoading();

    void showCommunicationResult(String phone, String password, String otp);

    void showMessage(String message);

    void showError(Throwable e);

    void showDialogSMS(String phone, String password, String otp);

	/**
	 * Takes the same arguments, in the same order, as showDialogSMS.
	 */
	void showDialogSMS_Error(String phone, String password, String otp);
}
