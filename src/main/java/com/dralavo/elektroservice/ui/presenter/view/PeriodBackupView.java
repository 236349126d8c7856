/*
 * Adds no methods; presenters typed on it see only what MvpView offers.
 */
package com.dralavo.elektroservice.ui.presenter.view;

import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpView;

public interface PeriodBackupView extends MvpView{

}
