/*
 * Main activity contract: a presenter pushes refreshed PersonResponse data and a stock Catalog,
 * asks for a call to an expert by an int type, sets top padding, restarts the activity or shows
 * errors.
 */
package com.dralavo.elektroservice.ui.presenter.view;

import com.dralavo.elektroservice.model.api.Catalog;
import com.dralavo.elektroservice.model.api.PersonResponse;
import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpView;

public interface HomeActivityView extends MvpView {

	void showError(Throwable e);

	void refreshUserData(PersonResponse person);

	void callToExpert(int typeWorked);

	public void setTopPadding(int space);

	void restartActivity();

    void showStockData(Catalog catalog);
}
