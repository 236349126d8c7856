/*
 * Extends the delegate callback with view-state hooks for creating and storing a ViewState, for
 * reporting whether a restored or a fresh state is in use, and for flagging while a restore is
 * underway.
 */
package com.dralavo.elektroservice.ui.activity.mosby;

import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpPresenter;
import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpView;

public interface MvpViewStateDelegateCallback<V extends MvpView, P extends MvpPresenter<V>>
    extends MvpDelegateCallback<V, P> {

  ViewState<V> createViewState();

  void setViewState(ViewState<V> viewState);

  ViewState<V> getViewState();

  void onViewStateInstanceRestored(boolean instanceStateRetained);

  void onNewViewStateInstance();

  void setRestoringViewState(boolean restoring);

  boolean isRestoringViewState();
}
