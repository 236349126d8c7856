/*
 * Profile screen contract over the load-content-error view for a List of Service. Notifications
 * have their own channel, apart from the service list's loading and errors: a load trigger, a
 * progress flag, list display, error text and a call by position. It also edits the photo and
 * shows success dialogs or card reactivation dialogs by uid and code.
 */
package com.dralavo.elektroservice.ui.presenter.view;

import android.graphics.Bitmap;

import com.dralavo.elektroservice.model.api.Notification;
import com.dralavo.elektroservice.model.api.Service;
import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpLceView;

import java.util.List;

public interface ProfileView extends MvpLceView<List<Service>> {

    void editPersonPhoto(Bitmap photo);

    void showLoading(boolean pullToRefresh);

    void showLoadingService(boolean show);

    void showError(Throwable e);

    void showError(String message);

    void showNotifications(List<Notification> notifications);

    void loadNotification();

    void showProgressNotification(boolean show);

    void showErrorNotifications(String message);

    void showSuccessDialog();

    void showDialogRepeatActivateCard(String uid, String code);

    void callNotification(int position);
}
