/*
 * Empty extension of MvpView; presenters reach only MvpView's methods through it.
 */
package com.dralavo.elektroservice.ui.presenter.view;

import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpView;

public interface UtilityView extends MvpView {
}
