/*
 * Password recovery screen contract. getShowLoading lets a presenter read back the loading state
 * it sets, and the SMS dialogs take a phone number, plus a code in the error case.
 */
package com.dralavo.elektroservice.ui.presenter.view;

import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpView;

public interface ForgetPasswordView extends MvpView {

	void showLoading(boolean pullToRefresh);


	boolean getShowLoading();

	void showCheckCodeDialog();

	void showError(String message);

	void showError(Throwable e);

	void showDialogSMS(String phone);

	void showDialogSMS_Error(String phone, String code);
}
