/*
 * Backs the utility screen and makes no API calls: callTeamViewer only posts a TeamViewerEvents
 * carrying the given flag on the bus, for another component to handle.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.events.TeamViewerEvents;
import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter;
import com.dralavo.elektroservice.ui.presenter.view.UtilityView;
import com.squareup.otto.Bus;

import javax.inject.Inject;

public class UtilityPresenter extends BasePresenter<UtilityView> {

    @Inject
    public UtilityPresenter(ApiManager apiManager, Bus bus) {
        super(apiManager, bus);
    }

    public void callTeamViewer(boolean callTV) {
        getBus().post(new TeamViewerEvents(callTV));
    }
}
