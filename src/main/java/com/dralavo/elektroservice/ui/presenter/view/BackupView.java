/*
 * Screen contract that reports a backup outcome, either as a success flag with a timestamp or as
 * an error.
 */
package com.dralavo.elektroservice.ui.presenter.view;

import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpView;

public interface BackupView extends MvpView{

	void showInfoBackupResult(boolean result, long timestamp);

	void showError(Throwable e);


}
