/*
 * A ViewState that can also be written to a Bundle and read back from one.
 */
package com.dralavo.elektroservice.ui.activity.mosby;

import android.os.Bundle;

import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpView;

public interface RestoreableViewState<V extends MvpView> extends ViewState<V> {

  RestoreableViewState<V> restoreInstanceState(Bundle in);

  void saveInstanceState(Bundle out);

}
