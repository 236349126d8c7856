/*
 * Presenter for the notification screen, built with ApiManager and the bus;
 * refreshNotificationsInDatabase has an empty body, so the list passed to it is neither stored nor
 * used.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.model.api.Notification;
import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter;
import com.dralavo.elektroservice.ui.presenter.view.NotificationView;
import com.squareup.otto.Bus;

import java.util.List;

import javax.inject.Inject;

public class NotificationPresenter extends BasePresenter<NotificationView> {

    @Inject
    public NotificationPresenter(ApiManager apiManager, Bus bus) {
        super(apiManager, bus);
    }


    public void refreshNotificationsInDatabase(List<Notification> result) {

    }
}
