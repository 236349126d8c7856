/*
 * Empty extension of MvpView, so it offers presenters only MvpView's methods.
 */
package com.dralavo.elektroservice.ui.presenter.view;

import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpView;

public interface ExpertView extends MvpView{

}
