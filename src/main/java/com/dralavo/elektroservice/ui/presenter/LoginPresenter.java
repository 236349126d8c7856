/*
 * Drives the sign-in screen. callSignIn shows loading, sends the login through ApiManager and
 * queues a ten-second fallback that offers the view a communication dialog. The fallback and the
 * response handlers share the mWait flag, so the dialog shows only if no response has cleared the
 * flag first. A login with no errors goes out on the bus, while OTP and phone-verification errors
 * open SMS dialogs. The remaining methods post navigation events or store a random message id.
 */
package com.dralavo.elektroservice.ui.presenter;

import android.os.Handler;
import android.util.Log;

import com.dralavo.elektroservice.events.UserAuthEvents;
import com.dralavo.elektroservice.manager.PrefManager;
import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.net.UtilsNet;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter;
import com.dralavo.elektroservice.ui.presenter.view.LoginView;
import com.squareup.otto.Bus;

import java.util.Random;

import javax.inject.Inject;

import rx.Subscription;

public class LoginPresenter extends BasePresenter<LoginView> {

    /**
     * Starts true and is cleared by the timeout, by a success that finds a view attached, or by an
     * error; callSignIn never sets it back to true, so only repeatRequest re-arms the fallback for
     * a later attempt.
     */
    private boolean mWait = true;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the presenter, and
     * the timeout callback runs on that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Holds only the most recent login subscription, which cancelRequest unsubscribes.
     */
    private Subscription mLoginSubscriptions;

    @Inject
    public LoginPresenter(ApiManager apiManager, Bus eventsBus) {
        super(apiManager, eventsBus);
    }

    public void callSignIn(final String login, final String password, final String otp) {
        // While the attached view already shows loading, the call is ignored, so repeated taps do
        // not start parallel requests.
        if (isViewAttached() && getView().getShowLoading()) return;
        if (isViewAttached()) {
            getView().showLoading(true);
        }

        // Offer the communication dialog if no response arrived within 10 seconds
        //noinspection ConstantConditions
        mHandler.postDelayed(() -> {
            // Clearing the flag here also means a later response cannot stop the dialog, and the
            // next timeout finds the flag false unless repeatRequest ran.
            if (mWait) {
                mWait = false;
                // If no view is attached at timeout, the dialog is skipped but the flag stays
                // cleared.
                if (getView() != null) {
                    getView().showCommunicationResult(login, password, otp);
                }
            }
        }, 10000);

        mLoginSubscriptions = getApiManager()
                .login(login, password, otp)
                .subscribe(loginResponse -> {
                    if (isViewAttached()) {
                        mWait = false;
                        getView().showLoading(false);
                        Log.d("Log_ Login", "Success " + loginResponse.isSuccess());
                        // An empty error list counts as success even if isSuccess is false, which
                        // is only logged; the response data and the typed password go out together
                        // in UserLoggedInEvent.
                        if (loginResponse.getErrors().size() <= 0) {
                            getBus().post(new UserAuthEvents.UserLoggedInEvent(loginResponse.getData(), password));
                        } else {
                            // Errors are scanned in order, and the first one with the wrong-OTP or
                            // the phone-verification code picks its SMS dialog and ends handling;
                            // with errors [some other code, phone verification required] the
                            // second one matches and showDialogSMS opens without a message.
                            for (com.dralavo.elektroservice.model.api.Error error : loginResponse.getErrors()) {
                                if (error.getCode() == UtilsNet.CODE_1011_Wrong_otp_number) {
                                    getView().showDialogSMS_Error(login, password, otp);
                                    return;
                                }
                                if (error.getCode() == UtilsNet.CODE_1015_Phone_verification_required) {
                                    getView().showDialogSMS(login, password, otp);
                                    return;
                                }
                            }

                            // Reached only when no error matched an SMS case; only the first error
                            // is logged and its data shown.
                            Log.d("Log_ Login", "Error " + loginResponse.getErrors().get(0).getMessage() + " " + loginResponse.getErrors().get(0).getCode());
                            getView().showMessage(loginResponse.getErrors().get(0).getData());
                        }
                    }
                }, throwable -> {
                    // Unlike the success path, the flag is cleared even with no view attached, so
                    // a failure always suppresses the timeout dialog.
                    mWait = false;
                    Log.d("Log_ Login", "Throwable " + throwable);
                    if (isViewAttached()) {
                        getView().showLoading(false);
                        getView().showError(throwable);
                    }
                });

    }

    /**
     * Call before retrying, since otherwise the next callSignIn runs without the timeout fallback.
     */
    public void repeatRequest() {
        this.mWait = true;
    }

    public void cancelRequest() {
        mLoginSubscriptions.unsubscribe();
    }

    public void callForgetPassword() {
        getBus().post(new UserAuthEvents.UserForgetPasswordEvent());
    }

    public void callRegistration() {
        getBus().post(new UserAuthEvents.UserSelectedRegistration());
    }

    /**
     * nextInt(9999) yields 0 to 9998, stored as a string such as "4821"; values can repeat across
     * calls.
     */
    public void setPreference(PrefManager prefManager) {
        prefManager.setMessageId(String.valueOf(new Random().nextInt(9999)));
    }
}
