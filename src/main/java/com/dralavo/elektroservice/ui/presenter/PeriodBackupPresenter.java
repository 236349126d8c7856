/*
 * Presenter for a PeriodBackupView that adds no behaviour of its own. It only hands the ApiManager
 * and Bus it is injected with to BasePresenter.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter;
import com.dralavo.elektroservice.ui.presenter.view.PeriodBackupView;
import com.squareup.otto.Bus;

import javax.inject.Inject;

public class PeriodBackupPresenter extends BasePresenter<PeriodBackupView> {
    @Inject
    public PeriodBackupPresenter(ApiManager apiManager, Bus bus) {
        super(apiManager, bus);
    }
}
