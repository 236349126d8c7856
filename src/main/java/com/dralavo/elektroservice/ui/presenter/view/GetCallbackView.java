/*
 * Callback request screen contract covering loading state, errors as text or Throwable, and a
 * success dialog.
 */
package com.dralavo.elektroservice.ui.presenter.view;

import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpView;

public interface GetCallbackView extends MvpView {
	void showLoading(boolean pullToRefresh);

	void showError(String message);

	void showError(Throwable e);

	void showSuccessDialog();
}
