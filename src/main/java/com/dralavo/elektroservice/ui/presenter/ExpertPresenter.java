/*
 * Presenter for ExpertView. Its one action, expert, posts an ExpertEvent carrying the given id on
 * the Bus for another subscriber to handle, and it makes no network calls.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.events.ExpertEvent;
import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter;
import com.dralavo.elektroservice.ui.presenter.view.ExpertView;
import com.squareup.otto.Bus;

import javax.inject.Inject;

public class ExpertPresenter extends BasePresenter<ExpertView> {
    @Inject
    public ExpertPresenter(ApiManager apiManager, Bus bus) {
        super(apiManager, bus);
    }

    public void expert(int id) {
        getBus().post(new ExpertEvent(id));
    }
}
