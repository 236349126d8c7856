/*
 * Keeps no state for the home screen: saving writes nothing to the bundle, restoring returns this
 * same instance, and applying leaves the view untouched.
 */
package com.dralavo.elektroservice.ui.viewstate;

import android.os.Bundle;

import com.dralavo.elektroservice.ui.activity.mosby.RestoreableViewState;
import com.dralavo.elektroservice.ui.presenter.view.HomeActivityView;

public class HomeActivityViewState implements RestoreableViewState<HomeActivityView> {


    @Override
    public RestoreableViewState<HomeActivityView> restoreInstanceState(Bundle restoredState) {
        return this;
    }

    @Override
    public void saveInstanceState(Bundle out) {

    }

    @Override
    public void apply(HomeActivityView view, boolean retained) {

    }
}
