/*
 * Presenter for HowItWorkView that adds nothing to BasePresenter: its injectable constructor only
 * passes the ApiManager and Bus to the base class.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter;
import com.dralavo.elektroservice.ui.presenter.view.HowItWorkView;
import com.squareup.otto.Bus;

import javax.inject.Inject;

/**
 * Class HowItWorkPresenter presenter for {@link HowItWorkView}<br />
 * implemented MVP interface
 */

public class HowItWorkPresenter extends BasePresenter<HowItWorkView> {

    @Inject
    public HowItWorkPresenter(ApiManager manager, Bus bus) {
        super(manager, bus);
    }
}
