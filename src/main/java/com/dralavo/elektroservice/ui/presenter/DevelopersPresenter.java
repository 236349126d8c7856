/*
 * Presenter for DevelopersView with no behaviour of its own; it only hands the ApiManager and Bus
 * to BasePresenter.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter;
import com.dralavo.elektroservice.ui.presenter.view.DevelopersView;
import com.squareup.otto.Bus;

import javax.inject.Inject;

public class DevelopersPresenter extends BasePresenter<DevelopersView> {
    @Inject
    public DevelopersPresenter(ApiManager apiManager, Bus bus) {
        super(apiManager, bus);
    }
}
