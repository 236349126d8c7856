/*
 * Home fragment contract for an information dialog, status text updates and SIP call cancel.
 */
package com.dralavo.elektroservice.ui.presenter.view;

import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpView;

public interface HomeFragmentView extends MvpView{

	void showInformationDialog();

	void updateStatus(String status);

	void cancelSipCall();
}
