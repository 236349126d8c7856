package com.dralavo.elektroservice.ui.activity.mosby;

import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpPresenter;
import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpView;

/**
 * What a view with a presenter offers to the code that attaches the two.
 */
public interface MvpDelegateCallback<V extends MvpView, P extends MvpPresenter<V>> {

  P createPresenter();

  P getPresenter();
}
