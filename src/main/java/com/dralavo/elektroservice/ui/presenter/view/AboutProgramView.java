/*
 * Adds nothing to MvpView, so presenters typed on it see only MvpView's methods.
 */
package com.dralavo.elektroservice.ui.presenter.view;

import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpView;

public interface AboutProgramView extends MvpView{

}
