/*
 * Adds no methods, so a presenter typed on it relies only on MvpView.
 */
package com.dralavo.elektroservice.ui.presenter.view;

import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpView;

public interface HowItWorkView extends MvpView{

}
