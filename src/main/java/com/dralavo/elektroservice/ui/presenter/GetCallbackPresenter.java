/*
 * Sends a callback request built from a uid, service id, name, phone, problem text and time
 * window, then tells the view whether it succeeded. The subscription is kept in a field so that
 * destroy() can cancel a pending request. Loading is turned on before the call and off in both
 * result paths, and results reach the view only while it is attached.
 */
package com.dralavo.elektroservice.ui.presenter;

import android.util.Log;

import com.dralavo.elektroservice.exception.UnauthorizedException;
import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter;
import com.dralavo.elektroservice.ui.presenter.view.GetCallbackView;
import com.squareup.otto.Bus;

import javax.inject.Inject;

import rx.Subscription;

public class GetCallbackPresenter extends BasePresenter<GetCallbackView> {

    /**
     * Holds the latest request only and stays null until the first sendRequest.
     */
    private Subscription mSendRequestSubscription;


    @Inject
    public GetCallbackPresenter(ApiManager apiManager, Bus bus) {
        super(apiManager, bus);
    }

    /**
     * Does nothing before any request has been sent. Otherwise, unsubscribing stops the result
     * callbacks of the latest request.
     */
    public void destroy() {
        if (mSendRequestSubscription != null) {
            mSendRequestSubscription.unsubscribe();
        }
    }

    public void sendRequest(String uid, int serviceId, String userName, String phone,
                            String describeProblem, String timeFrom, String timeTo) {
        if (getView() != null) {
            getView().showLoading(true);
        }
        Log.d("CALL_BACK", "response  uid " + uid + " username = " + userName + " phone= " + phone
                + " comment= " + describeProblem + " mTimeFrom= " + timeFrom + " mTimeTo= " + timeTo);
        // Each call overwrites the field, so destroy() can only cancel the newest request.
        mSendRequestSubscription = getApiManager().getCallBackCall(uid, serviceId, userName, phone,
                describeProblem, timeFrom, timeTo)
                .subscribe(response -> {
                    Log.d("CALL_BACK", "response " + response.toString());
                    if (isViewAttached()) {
                        getView().showLoading(false);

                        if (response.isSuccess()) {
                            getView().showSuccessDialog();
                        } else {
                            // Only the first error is inspected. Code 20 becomes an
                            // UnauthorizedException rather than a text message, and any other code
                            // shows that error's message.
                            if (response.getErrors().get(0).getCode() == 20) {
                                getView().showError(new UnauthorizedException());
                            } else {
                                getView().showError(response.getErrors().get(0).getMessage());
                            }
                        }
                    }
                }, e -> {
                    Log.d("CALL_BACK", "throwable " + e.toString());
                    if (isViewAttached()) {
                        getView().showLoading(false);
                        if (isViewAttached()) {
                            getView().showError(e);
                        }
                    }
                });

    }

    public void returnToHome() {
    }
}
