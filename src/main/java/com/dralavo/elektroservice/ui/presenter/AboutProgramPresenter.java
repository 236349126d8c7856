/*
 * Presenter for the about-program screen. Its one action, callLoginFragment, posts a new
 * UserAuthEvents.UserLoginEvent on the shared Otto bus for a subscriber to handle. It calls no
 * ApiManager method and does not check for a view.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.events.UserAuthEvents;
import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter;
import com.dralavo.elektroservice.ui.presenter.view.AboutProgramView;
import com.squareup.otto.Bus;

import javax.inject.Inject;

public class AboutProgramPresenter extends BasePresenter<AboutProgramView> {

    @Inject
    public AboutProgramPresenter(ApiManager manager, Bus bus) {
        super(manager, bus);
    }

    public void callLoginFragment(){
        getBus().post(new UserAuthEvents.UserLoginEvent());
    }
}
