/*
 * Home screen view state that holds no data: saving writes nothing to the bundle, restoring
 * returns the same object, and applying it leaves the view unchanged.
 */
package com.dralavo.elektroservice.ui.activity.mosby;

import android.os.Bundle;

import com.dralavo.elektroservice.ui.presenter.view.HomeActivityView;

public class HomeActivityViewState implements RestoreableViewState<HomeActivityView> {

    @Override
    public RestoreableViewState<HomeActivityView> restoreInstanceState(Bundle bundle) {
        return this;
    }

    @Override
    public void saveInstanceState(Bundle bundle) {

    }

    @Override
    public void apply(HomeActivityView view, boolean retained) {

    }
}
