/*
 * Registration screen contract in which the result and SMS dialogs, including the error variant,
 * each take the PersonResponse. Loading state can be set and read back, and success shows a
 * message.
 */
package com.dralavo.elektroservice.ui.presenter.view;

import com.dralavo.elektroservice.model.api.PersonResponse;
import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpView;

public interface RegistrationView extends MvpView {

    void showLoading(boolean pullToRefresh);

    boolean getShowLoading();

    void showCommunicationResult(PersonResponse result);

    void showDialogSMS(PersonResponse result);

	void showDialogSMS_Error(PersonResponse result);

	void showSuccessDialog(String message);
}
