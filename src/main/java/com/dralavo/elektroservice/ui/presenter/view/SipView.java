/*
 * Declares no methods, so presenters typed on it see only MvpView.
 */
package com.dralavo.elektroservice.ui.presenter.view;

import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpView;

public interface SipView extends MvpView{
}
