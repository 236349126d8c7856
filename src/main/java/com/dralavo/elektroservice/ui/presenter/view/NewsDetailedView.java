/*
 * News detail contract limited to status text updates and cancelling a SIP call.
 */
package com.dralavo.elektroservice.ui.presenter.view;

import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpView;

public interface NewsDetailedView extends MvpView {

	void cancelSipCall();

	void updateStatus(String status);
}
