/*
 * Drives the profile screen: it loads the person's services and notifications, activates cards,
 * marks notifications read, deletes them, and decodes a profile photo, pushing each result to the
 * attached ProfileView. ApiManager calls are Rx subscriptions whose success callbacks check
 * isViewAttached before touching the view. Three of them are kept in fields so onStop can cancel
 * them. Navigation requests (edit account, program list, program detail, a clicked notification)
 * are not handled here but posted on the Otto Bus as UserHomeEvents or UserServicesEvents, for a
 * subscriber elsewhere to act on.
 */
package com.dralavo.elektroservice.ui.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.dralavo.elektroservice.common.Utils;
import com.dralavo.elektroservice.events.UserHomeEvents;
import com.dralavo.elektroservice.events.UserServicesEvents;
import com.dralavo.elektroservice.exception.UnauthorizedException;
import com.dralavo.elektroservice.manager.BitmapManager;
import com.dralavo.elektroservice.model.Program;
import com.dralavo.elektroservice.model.api.ActiveServices;
import com.dralavo.elektroservice.model.api.Notification;
import com.dralavo.elektroservice.model.api.ProgramCategory;
import com.dralavo.elektroservice.model.api.Service;
import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter;
import com.dralavo.elektroservice.ui.presenter.view.ProfileView;
import com.dralavo.elektroservice.utils.SettingsApp;
import com.squareup.otto.Bus;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProfilePresenter extends BasePresenter<ProfileView> {
    /**
     * These three fields hold the in-flight requests of getServices, getNotifications and
     * activateCard so that onStop can cancel them. A new call replaces the stored one, so onStop
     * cancels only the latest request of each kind.
     */
    private Subscription getServiceSubs;
    private Subscription getnotificationsSubs;
    private Subscription mActivateCardSubscription;

    @Inject
    public ProfilePresenter(ApiManager apiManager, Bus bus) {
        super(apiManager, bus);
    }

    public void callEditAccount() {
        getBus().post(new UserHomeEvents.UserCallEditAccount());
    }

    /**
     * The loading indicator is turned on only if a view exists now, and it is turned off in both
     * callbacks if a view is still attached. On success, getListServices flattens the response
     * into one list for setData.
     */
    public void getServices(String idPerson) {
        if (getView() != null)
            getView().showLoadingService(true);
        getServiceSubs = getApiManager().getServices(idPerson).subscribe(services -> {
            if (isViewAttached()) {
                getView().showLoadingService(false);
                if (services.isSuccess()) getView().setData(getListServices(services));
                else {
                    // Only the first error is read, so a failed response must carry at least one.
                    // Code 20 shows an UnauthorizedException with false, and any other code shows
                    // that error's data.
                    if (services.getErrors().get(0).getCode() == 20) {
                        getView().showError(new UnauthorizedException(), false);
                    } else if (services.getErrors().get(0).getCode() == 20)
                        getView().showError(new UnauthorizedException());
                    else
                        getView().showError(services.getErrors().get(0).getData());
                }
            }
        }, e -> {
            if (isViewAttached()) {
                getView().showLoadingService(false);
                if (isViewAttached())
                    getView().showError(e);
            }
        });
    }

    /**
     * A successful response opens the success dialog, and an error response shows its first error.
     * A network failure instead offers a retry dialog with the same uid and code.
     */
    public void activateCard(String uid, String code) {
        // showProgress catches a missing view itself, so it is called here before any attachment
        // check.
        showProgress(true);
        mActivateCardSubscription = getApiManager().activateCard(uid, code).subscribe(response -> {
            if (isViewAttached()) {
                showProgress(false);
                if (response.isSuccess()) {
                    getView().showSuccessDialog();
                } else if (response.getErrors().get(0).getCode() == 20) {
                    getView().showError(new UnauthorizedException(), false);
                } else if (response.getErrors().get(0).getCode() == 20) {
                    getView().showError(new UnauthorizedException());
                } else {
                    getView().showError(response.getErrors().get(0).getData());
                }
            }
        }, e -> {
            showProgress(false);
            if (isViewAttached()) {
                getView().showDialogRepeatActivateCard(uid, code);
            }
        });
    }

    /**
     * A null or empty path emits a null bitmap instead of an error, and so does an IOException.
     * editPersonPhoto must therefore accept null.
     */
    public void setImageFromPath(final Utils utils, final String path) {
        // Decodes on the io scheduler and delivers on the main thread, to the view attached when
        // the bitmap arrives. Errors are ignored.
        Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                FileInputStream inputStream = null;
                Bitmap result = null;
                try {
                    if (!TextUtils.isEmpty(path)) {
                        inputStream = new FileInputStream(path);
                        // The same 250 is passed as both width and height, first to the decode
                        // step and then to the thumbnail step of BitmapManager.
                        int size = 250;
                        Bitmap decoded = BitmapManager.decodeBitmapFromStream(inputStream, size, size);
                        result = BitmapManager.createTumbnail(decoded, size, size);
                    }
                } catch (IOException e) {
                    // The finally block still runs before this return, so the stream is closed on
                    // both paths. When the path was empty, silentClose is handed null.
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                    return;
                } finally {
                    Utils.silentClose(inputStream);
                }
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(photo -> {
                    if (isViewAttached())
                        getView().editPersonPhoto(photo);
                }, throwable -> {
                });
    }

    public void callGetPrograms(List<Program> programList, List<ProgramCategory> programCategoryList) {
        getBus().post(new UserServicesEvents.UserCallGetPrograms(programList, programCategoryList));
    }

    public void callProgramDetailed(Program program, String categoryName) {
        getBus().post(new UserServicesEvents.UserCallProgramDetailed(program, categoryName));
    }

    /**
     * The notification progress is shown only if a view exists now. On success, the notification
     * list taken from the response's data goes to showNotifications.
     */
    public void getNotifications(String userId) {
        if (getView() != null) {
            getView().showProgressNotification(true);
        }
        getnotificationsSubs = getApiManager().getNotifications(userId).subscribe(notificationsResponseData -> {
            if (isViewAttached()) {
                // Failure is detected by a non-empty errors list, not by isSuccess.
                getView().showProgressNotification(false);
                if (notificationsResponseData.getErrors().size() > 0) {
                    getView().showError(notificationsResponseData.getErrors().get(0).getData());
                } else {
                    getView().showNotifications(notificationsResponseData.getData().getNotifications());
                }
            }
        }, throwable -> {
            // The throwable is logged even when no view is attached, and shown as an error only if
            // one is.
            Log.d("Log_ Login", "Throwable " + throwable);
            if (isViewAttached()) {
                getView().showProgressNotification(false);
                getView().showError(throwable);
            }
        });
    }

    /**
     * This request is not stored, so onStop does not cancel it. callNotification gets the clicked
     * position only after the server replies, if the view is still attached.
     */
    public void sendReadNotification(long id, int position) {
        showProgress(true);
        getApiManager().readNotification(id).subscribe(personResponse -> {
            // A failed read is only logged, so the view gets neither callNotification nor an
            // error.
            showProgress(false);
            Log.d("LOG_ERROR_NOTIFICATIO", "personResponse " + personResponse.toString());
            if (isViewAttached())
                getView().callNotification(position);
        }, throwable -> {
            showProgress(false);
            Log.d("LOG_ERROR_NOTIFICATIO", "Throwable " + throwable);
        });
    }

    /**
     * If the view is still attached when the server replies, the whole notification list is
     * reloaded for the user id kept in SettingsApp. This happens even when the reply carries an
     * error; that first error is then logged and shown as well.
     */
    public void deleteNotification(long id) {
        showProgress(true);
        getApiManager().deleteNotification(id).subscribe(response -> {
            if (isViewAttached()) {
                showProgress(false);
                getNotifications(SettingsApp.getInstance().getUserId());
                if (response.getErrors().size() > 0) {
                    Log.d("Log_ Login", "Error " + response.getErrors().get(0).getMessage() + " " + response.getErrors().get(0).getCode());
                    getView().showError(response.getErrors().get(0).getData());
                }
            }
        }, throwable -> {
            showProgress(false);
            Log.d("LOG_ERROR_NOTIFICATIO", "Throwable " + throwable);
            if (isViewAttached())
                getView().showError(throwable);
        });
    }

    public void callNotification(List<Notification> notificationList, int clickedItem) {
        getBus().post(new UserServicesEvents.UserCallNorification(notificationList, clickedItem));
    }

    /**
     * Merges both parts of the response into one list. Services come first in their own order,
     * then each program wrapped in a new Service through setProgramService. A null part is
     * skipped, so two null parts give an empty list. For example, 2 services and 3 programs give 5
     * items, the last 3 being wrappers.
     */
    private List<Service> getListServices(ActiveServices activeServices) {
        List<Service> list = new ArrayList<>();
        if (activeServices.getServices() != null) {
            for (Service service : activeServices.getServices()) {
                list.add(service);
            }
        }
        if (activeServices.getPrograms() != null) {
            for (Program program : activeServices.getPrograms()) {
                Service service = new Service();
                service.setProgramService(program);
                list.add(service);
            }
        }
        return list;
    }

    /**
     * A null field means that request was never started. deleteNotification and setImageFromPath
     * keep no subscription, so they are not cancelled here.
     */
    public void onStop() {
        if (getServiceSubs != null)
            getServiceSubs.unsubscribe();
        if (getnotificationsSubs != null)
            getnotificationsSubs.unsubscribe();
        if (mActivateCardSubscription != null) {
            mActivateCardSubscription.unsubscribe();
        }
    }

    /**
     * Any exception from getView or showLoading is caught and printed rather than thrown, so
     * callers can show or hide progress without checking attachment.
     */
    private void showProgress(boolean show) {
        try {
            getView().showLoading(show);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
