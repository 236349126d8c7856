/*
 * Presenter for a ProgramListView whose only action posts a UserCallProgramDetailed event on the
 * Bus. The event carries the chosen program and its category name, and the navigation is left to
 * whichever subscriber handles it.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.events.UserServicesEvents;
import com.dralavo.elektroservice.model.Program;
import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter;
import com.dralavo.elektroservice.ui.presenter.view.ProgramListView;
import com.squareup.otto.Bus;

import javax.inject.Inject;

public class ProgramListPresenter extends BasePresenter<ProgramListView> {

    @Inject
    public ProgramListPresenter(ApiManager apiManager, Bus bus) {
        super(apiManager, bus);
    }

    public void callProgramDetailed(Program program, String categoryName) {
        getBus().post(new UserServicesEvents.UserCallProgramDetailed(program, categoryName));
    }
}
