/*
 * Drives the sign-up screen. callSignUp sends the registration and routes the reply to one of
 * three outcomes: a success dialog followed by automatic sign-in, an SMS code dialog, or an error.
 * callCheckCode verifies an SMS code and, on success, signs in through the same private
 * callSignIn, which posts a logged-in event on the bus for other components to act on. A Handler
 * and the mWait flag form a 10-second watchdog shared with the sign-up callbacks: whichever runs
 * first clears the flag. Every callback checks that the view is still attached before touching it.
 */
package com.dralavo.elektroservice.ui.presenter;

import android.os.Handler;

import com.dralavo.elektroservice.App;
import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.events.UserAuthEvents;
import com.dralavo.elektroservice.events.UserHomeEvents;
import com.dralavo.elektroservice.model.api.Error;
import com.dralavo.elektroservice.model.api.PersonResponse;
import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.net.UtilsNet;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter;
import com.dralavo.elektroservice.ui.presenter.view.RegistrationView;
import com.squareup.otto.Bus;

import javax.inject.Inject;

import rx.Subscription;

public class RegistrationPresenter extends BasePresenter<RegistrationView> {

    /**
     * Holds the sign-up request's subscription so cancelRequest can stop it; only callSignUp
     * assigns it.
     */
    private Subscription mLoginSubscriptions;
    /**
     * Watchdog flag that starts true; the delayed task and both sign-up callbacks set it to false,
     * and only repeatRequest sets it back to true.
     */
    private boolean mWait = true;
    /**
     * Built without an explicit looper, so it posts to the looper of the thread that constructs
     * the presenter, and the delayed task runs there.
     */
    private Handler mHandler = new Handler();

    @Inject
    public RegistrationPresenter(ApiManager apiManager, Bus bus) {
        super(apiManager, bus);
    }

    public void callSignUp(PersonResponse registerRequest) {
        // Skips the call while the view already shows loading, so a second tap does not send a
        // second registration; with no view attached the request still goes out.
        if (isViewAttached() && getView().getShowLoading()) {
            return;
        } else {
            // Kept in a local so that sign-in after a successful registration uses the password
            // from this request.
            String password = registerRequest.getPassword();
            if (isViewAttached()) {
                getView().showLoading(true);
            }
            // If the server hasn't answered within 10 seconds, report the pending state to the view
            mHandler.postDelayed(() -> {
                if (mWait) {
                    // Clearing the flag stops this path from firing again until repeatRequest; a
                    // reply that arrives later is still handled by the callbacks below, which set
                    // the flag but never read it.
                    mWait = false;
                    if (isViewAttached()) {
                        getView().showCommunicationResult(registerRequest);
                    }
                }
            }, 10000);
            mLoginSubscriptions = getApiManager().register(registerRequest)
                    .subscribe(response -> {
                                if (isViewAttached()) {
                                    mWait = false;
                                    if (getView() != null) {
                                        getView().showLoading(false);
                                        // An empty error list means success: the success dialog is
                                        // shown and callSignIn logs in with the telephone and the
                                        // saved password.
                                        if (response.getErrors().size() <= 0) {
                                            getView().showSuccessDialog(App.getContext().getString(R.string.register_succest));
                                            callSignIn(registerRequest.getTelephone(), password);
                                        } else {
                                            // Scans every error for the two SMS codes, and the
                                            // first match decides the dialog and returns. For
                                            // example, if the first error is unrelated and the
                                            // second is 1015, the SMS dialog opens instead of the
                                            // generic error.
                                            for (Error error : response.getErrors()) {
                                                if (error.getCode() == UtilsNet.CODE_1011_Wrong_otp_number) {
                                                    getView().showDialogSMS_Error(registerRequest);
                                                    return;
                                                }else if(error.getCode() == UtilsNet.CODE_1015_Phone_verification_required) {
                                                    getView().showDialogSMS(registerRequest);
                                                    return;
                                                }
                                            }
                                            // Reached only when no SMS code matched; the list is
                                            // non-empty here because the size check failed, so
                                            // get(0) shows the first error's text.
                                            getView().showError(new Throwable(response.getErrors().get(0).getData()));
                                        }
                                    }
                                }
                            },
                            error -> {
                                if (isViewAttached()) {
                                    mWait = false;
                                    if (getView() != null) {
                                        getView().showLoading(false);
                                        // Wraps the failure in a new Throwable, the same type the
                                        // server-error branch passes to showError.
                                        getView().showError(new Throwable(error));
                                    }
                                }
                            });
        }
    }

    /**
     * Re-arms only the flag: it sends no request and posts no new timer, so it only has an effect
     * while a delayed task is still pending or before a later callSignUp posts one.
     */
    public void repeatRequest() {
        mWait = true;
    }

    public void cancelRequest() {
        // Stops delivery of the sign-up reply; a callSignUp must have run first, because the field
        // is null until then. The delayed watchdog task is not removed.
        mLoginSubscriptions.unsubscribe();
    }

    /**
     * On success this signs in with the code as the password. A network error hides loading and is
     * shown.
     */
    public void callCheckCode(String telephone, String code) {
        // Unlike callSignUp, this method has no guard against repeated calls and does not touch
        // the watchdog.
        if (getView() != null) {
            getView().showLoading(true);
        }
        getApiManager().checkCode(telephone, code)
                .subscribe(response -> {
                            if (isViewAttached()) {
                                getView().showLoading(false);
                                if (response.getErrors().size() <= 0) {
                                    // The verified code itself becomes the sign-in password.
                                    callSignIn(telephone, code);
                                } else {
                                    // Here showError receives the server's message string rather
                                    // than a Throwable.
                                    getView().showError(response.getErrors().get(0).getData());
                                }
                            }
                        },
                        e -> {
                            if (isViewAttached()) {
                                getView().showLoading(false);
                                getView().showError(e);
                            }
                        });
    }

    /**
     * Logs in with an empty third argument. Success posts UserLoggedInEvent carrying the returned
     * data and the password, so whatever listens on the bus handles the next step.
     */
    private void callSignIn(String telephone, String password) {
        if (getView() != null) {
            getView().showLoading(true);
        }
        getApiManager().login(telephone, password, "")
                .subscribe(response -> {
                            if (isViewAttached()) {
                                if (getView() != null) {
                                    getView().showLoading(false);
                                    if (response.getErrors().size() <= 0) {
                                        getBus().post(new UserAuthEvents.UserLoggedInEvent(response.getData(), password));
                                    } else {
                                        getView().showError(new Throwable(response.getErrors().get(0).getData()));
                                    }
                                }
                            }
                        },
                        e -> {
                            if (isViewAttached()) {
                                if (getView() != null) {
                                    getView().showLoading(false);
                                    getView().showError(e);
                                }
                            }
                        });
    }

    /**
     * Posts the how-it-works event with false; ServicesPresenter posts the same event with true.
     */
    public void callHowItWork() {
        getBus().post(new UserHomeEvents.UserHowItWorkEvent(false));
    }
}
