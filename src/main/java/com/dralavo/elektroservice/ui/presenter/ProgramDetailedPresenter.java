/*
 * Presenter for a ProgramDetailedView that keeps no state of its own. It passes its injected
 * ApiManager and Bus to BasePresenter.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter;
import com.dralavo.elektroservice.ui.presenter.view.ProgramDetailedView;
import com.squareup.otto.Bus;

import javax.inject.Inject;

public class ProgramDetailedPresenter extends BasePresenter<ProgramDetailedView> {

    @Inject
    public ProgramDetailedPresenter(ApiManager apiManager, Bus bus) {
        super(apiManager, bus);
    }

    public void callBack() {
    }
}
