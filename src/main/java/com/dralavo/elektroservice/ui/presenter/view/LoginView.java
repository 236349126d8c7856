package com.dralavo.elektroservice.ui.presenter.view;

import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpView;

public interface LoginView extends MvpView {

    void showLoading(boolean active);

    boolean getShowLoading();

    void showCommunicationResult(String title, String message, String typeService);

    void showMessage(String message);

    void showError(Throwable e);

    void showDialogSMS(String value, String title, String message);

	/**
	 * The argument order differs from showDialogSMS: value comes last here and first there.
	 */
	void showDialogSMS_Error(String title, String message, String value);
}
