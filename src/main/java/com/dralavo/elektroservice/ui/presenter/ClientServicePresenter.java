/*
 * Presenter for the client services screen: it loads and prolongs services through ApiManager and
 * passes the results to ClientServiceView. It forwards navigation and dialog requests by posting
 * events on the Otto Bus. It also runs two one-second RxJava intervals, one counting call time and
 * one ending a busy SIP call. Each network callback checks isViewAttached before touching the
 * view, so a result that arrives after the view detaches is dropped. The two interval
 * subscriptions live in fields and keep ticking until they are restarted or destroy is called.
 */
package com.dralavo.elektroservice.ui.presenter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.events.ExpertDialogEvent;
import com.dralavo.elektroservice.events.OpenBottomDialogEvents;
import com.dralavo.elektroservice.events.UserHomeEvents;
import com.dralavo.elektroservice.events.UserServicesEvents;
import com.dralavo.elektroservice.exception.UnauthorizedException;
import com.dralavo.elektroservice.model.Program;
import com.dralavo.elektroservice.model.api.Catalog;
import com.dralavo.elektroservice.model.api.ProgramCategory;
import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter;
import com.dralavo.elektroservice.ui.presenter.view.ClientServiceView;
import com.squareup.otto.Bus;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ClientServicePresenter extends BasePresenter<ClientServiceView> {
    /**
     * Server error code that prolongService treats as silent: a failed response whose first error
     * has this code shows nothing to the user.
     */
    public final static int CODE_STATUS_NO_UPDATE = 51;

    /**
     * Subscription behind startTimer; it is replaced on every restart and cancelled in destroy.
     */
    private Subscription mTimerSubscription;
    /**
     * Subscription behind onCallBusy; it is replaced on every call and cancelled in destroy.
     */
    private Subscription mBusySipSubscription;

    /**
     * Seconds elapsed since the last startTimer. startTimer resets it and the interval callback,
     * which runs on the main thread, increments it.
     */
    private long mSeconds = 0;

    @Inject
    public ClientServicePresenter(ApiManager apiManager, Bus bus) {
        super(apiManager, bus);
    }

    /**
     * Shows the loading indicator, requests the services for uid, then hides the indicator and
     * passes either the service list to setData or the first error to showError.
     */
    public void getServices(String uid) {
        getView().showLoadingService(true);
        getApiManager()
                .getServices(uid)
                .subscribe(services -> {
                    if (isViewAttached()) {
                        getView().showLoadingService(false);
                        if (services.isSuccess()) {
                            getView().setData(services.getServices());
                        } else {
                            getView().showLoadingService(false);
                            // Error code 20 is reported as an UnauthorizedException with the flag
                            // false. Any other code shows the data of the first error, and later
                            // errors in the list are never read.
                            if (services.getErrors().get(0).getCode() == 20)
                                getView().showError(new UnauthorizedException(), false);
                            else
                                getView().showError(services.getErrors().get(0).getData());

                        }
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showLoadingService(false);
                        if (isViewAttached()) {
                            getView().showError(throwable);
                        }
                    }
                });
    }

    /**
     * Posts both lists on the bus for whichever subscriber opens the programs screen; the
     * presenter keeps no reference to them.
     */
    public void callGetPrograms(List<Program> programList, List<ProgramCategory> categoryList) {
        getBus().post(new UserServicesEvents.UserCallGetPrograms(programList, categoryList));
    }

    public void callHowItWork() {
        getBus().post(new UserHomeEvents.UserHowItWorkEvent(true));
    }

    public void callAbout() {
        getBus().post(new UserHomeEvents.UserCallDevelopers());
    }

    /**
     * Asks the server to prolong serviceId for uid, passing isInfinity through unchanged. Success
     * calls showSuccessProlong. A first error with code CODE_STATUS_NO_UPDATE is dropped without
     * any message, code 20 becomes an UnauthorizedException, and any other code shows its data.
     * Unlike getServices, this request shows no loading indicator.
     */
    public void prolongService(String uid, String serviceId, boolean isInfinity) {
        getApiManager()
                .prolongService(uid, serviceId, isInfinity)
                .subscribe(response -> {
                    if (isViewAttached()) {
                        if (response.isSuccess()) {
                            getView().showSuccessProlong();
                        } else {
                            if (response.getErrors().get(0).getCode() != CODE_STATUS_NO_UPDATE) {
                                if (response.getErrors().get(0).getCode() == 20)
                                    getView().showError(new UnauthorizedException(), false);
                                else
                                    getView().showError(response.getErrors().get(0).getData());
                            }
                        }
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                });
    }

    public void callBuyService(Catalog catalog) {
        getBus().post(new UserServicesEvents.UserCallBuyService(catalog));
    }

    public void openBottomDialog() {
        getBus().post(new OpenBottomDialogEvents());
    }

    public void expertDialog(boolean inCall, boolean callVideo, String number) {
        getBus().post(new ExpertDialogEvent(inCall, callVideo, number));

    }

    /**
     * Cancels any earlier busy interval, then ticks once a second on the main thread. On each tick
     * where callingLayer is visible, it cancels the SIP call and shows a short end_sip toast;
     * ticks with the layer hidden do nothing. The interval holds context and callingLayer until
     * destroy or the next onCallBusy.
     */
    public void onCallBusy(Context context, RelativeLayout callingLayer) {
        if (mBusySipSubscription != null) {
            mBusySipSubscription.unsubscribe();
        }
        mBusySipSubscription = Observable.interval(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(time -> {
                    if (callingLayer.getVisibility() == View.VISIBLE) {
                        getView().cancelSipCall();
                        Toast.makeText(context, context.getResources().getString(R.string.end_sip), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    Log.e("", "onCallBusy " + throwable);
                });

    }

    /**
     * Resets the counter and starts a fresh one-second interval that sends the elapsed time as
     * m:ss to updateStatus. Calling it again restarts the count from zero rather than adding a
     * second timer.
     */
    public void startTimer() {
        mSeconds = 0;
        if (mTimerSubscription != null) {
            mTimerSubscription.unsubscribe();
        }
        mTimerSubscription = Observable.interval(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(time -> {
                    ++mSeconds;
                    // Minutes wrap every hour: after 3725 seconds, min is 62 % 60 = 2 and sec is
                    // 5, which displays as 2:05.
                    int min = (int) (mSeconds / 60) % 60;
                    int sec = (int) (mSeconds % 60);
                    // Pads the seconds to two digits: 0 gives 00, 7 gives 07 and 42 stays 42.
                    String resultSec = sec == 0 ? "00" : sec <= 9 ? "0" + String.valueOf(sec) : String.valueOf(sec);
                    getView().updateStatus(String.valueOf(min) + ":" + resultSec);

                }, throwable -> {
                    Log.e("TAG", "Description error " + throwable);
                });
    }

    /**
     * Cancels both intervals. Without this they keep ticking and calling getView after the screen
     * is gone.
     */
    public void destroy() {
        if (mTimerSubscription != null) {
            mTimerSubscription.unsubscribe();
        }
        if (mBusySipSubscription != null) {
            mBusySipSubscription.unsubscribe();
        }
    }
}
