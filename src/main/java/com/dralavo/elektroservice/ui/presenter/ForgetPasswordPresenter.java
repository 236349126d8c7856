/*
 * Drives the password-reset screen in three steps. sendPhone asks the server through sendPassword
 * with no code, and callCheckCode repeats that call with the code the user entered. When that
 * reply has no errors, callSignIn logs in with the phone and that code and posts a logged-in event
 * on the bus. Each request turns the view's loading indicator on and off, and results are shown
 * only while a view is attached. The registration and remembered-password choices are only posted
 * as bus events.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.events.UserAuthEvents;
import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.net.UtilsNet;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter;
import com.dralavo.elektroservice.ui.presenter.view.ForgetPasswordView;
import com.squareup.otto.Bus;

import javax.inject.Inject;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordView> {

    @Inject
    public ForgetPasswordPresenter(ApiManager apiManager, Bus bus) {
        super(apiManager, bus);
    }

    //отправить телефон - запросить код подтверждение
    public void sendPhone(String phone) {
        //если загрузка уже идёт - сразу выйти
        if (!isViewAttached() || !getView().getShowLoading()) {
            if (isViewAttached()) {
                getView().showLoading(true);
            }
        } else {
            return;
        }

        // Passing null as the code makes this the first step, which asks for a code rather than
        // checking one.
        getApiManager().sendPassword(phone, null)
                .subscribe(response -> {
                    if (isViewAttached()) {
                        getView().showLoading(false);

                        if (response.isSuccess()) {
                            //показать диалог проверки кода
                            getView().showCheckCodeDialog();
                        } else {

                            // Errors 1014 and 1015 ask for SMS verification, so the first match
                            // opens the SMS dialog and skips the generic message. Otherwise the
                            // data of the first error in the list is shown.
                            for (com.dralavo.elektroservice.model.api.Error error : response.getErrors()) {
                                if (error.getCode() == UtilsNet.CODE_1014_OTP_required || error.getCode() == UtilsNet.CODE_1015_Phone_verification_required) {
                                    getView().showDialogSMS(phone);
                                    return;
                                }
                            }
                            //получить сообщение об ошибке
                            getView().showError(response.getErrors().get(0).getData());
                        }
                    }
                }, e -> {
                    if (isViewAttached()) {
                        getView().showLoading(false);
                        getView().showError(e);
                    }
                });
    }


    public void callCheckCode(String phone, String checkCode) {
        getView().showLoading(true);

        getApiManager().sendPassword(phone, checkCode)
                .subscribe(response -> {
                    if (isViewAttached()) {
                        getView().showLoading(false);

                        // Success is judged by an empty error list rather than isSuccess. It leads
                        // straight to sign-in with the same phone and code.
                        if (response.getErrors().size() <= 0) {
                            //залогинить пользователя
                            callSignIn(phone, checkCode);

                        } else {

                            // The 1011 wrong-OTP error reopens the SMS dialog with the phone and
                            // the rejected code. Any other error shows the first error's data
                            // instead.
                            for (com.dralavo.elektroservice.model.api.Error error : response.getErrors()) {
                                if (error.getCode() == UtilsNet.CODE_1011_Wrong_otp_number) {
                                    getView().showDialogSMS_Error(phone, checkCode);
                                    return;
                                }
                            }

                            //получить сообщение об ошибке
                            getView().showError(response.getErrors().get(0).getData());
                        }
                    }
                }, e -> {
                    if (isViewAttached()) {
                        getView().showLoading(false);
                        getView().showError(e);
                    }
                });

    }

    //залогинить пользователя если код был верный
    private void callSignIn(String login, String password) {
        // The entered code is passed to login as the password, with an empty third argument. The
        // same string travels in UserLoggedInEvent together with the returned data.
        getView().showLoading(true);

        getApiManager().login(login, password, "")
                .subscribe(response -> {
                    if (isViewAttached()) {
                        getView().showLoading(false);

                        // On success the view only hides loading. Listeners learn of the login
                        // solely through the bus event.
                        if (response.getErrors().size() <= 0) {
                            // сообщить об успешном входе
                            getBus().post(new UserAuthEvents.UserLoggedInEvent(response.getData(), password));
                        } else {
                            getView().showError(response.getErrors().get(0).getData());
                        }
                    }
                }, e -> {
                    if (isViewAttached()) {
                        getView().showLoading(false);
                        getView().showError(e);
                    }
                });
    }


    /**
     * Posts an event with no payload and does nothing more itself, leaving any screen change to
     * bus subscribers.
     */
    public void callRegistration() {
        getBus().post(new UserAuthEvents.UserSelectedRegistration());
    }

    public void callRememberedPassword() {
        getBus().post(new UserAuthEvents.UserRememberedPassword());
    }
}
