/*
 * Applies saved state to a view and is told whether the instance was retained.
 */
package com.dralavo.elektroservice.ui.activity.mosby;

import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpView;

public interface ViewState<V extends MvpView> {

  void apply(V view, boolean retained);

}
