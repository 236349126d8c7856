/*
 * Presenter for editing the user's account. changeDataUser sends the edited profile, password and
 * code through ApiManager and routes the outcome to EditUserView as a success dialog, an SMS code
 * dialog or an error. setImageFromPath decodes a photo file into a 250 by 250 thumbnail on the io
 * scheduler. Results reach the view only while it is attached. Only the account request is
 * tracked, in mSubscription, and onStop cancels it; the image load runs to completion.
 */
package com.dralavo.elektroservice.ui.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.dralavo.elektroservice.common.Utils;
import com.dralavo.elektroservice.manager.BitmapManager;
import com.dralavo.elektroservice.model.api.Error;
import com.dralavo.elektroservice.model.api.PersonResponse;
import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.net.UtilsNet;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter;
import com.dralavo.elektroservice.ui.presenter.view.EditUserView;
import com.squareup.otto.Bus;

import java.io.FileInputStream;
import java.io.IOException;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditUserPresenter extends BasePresenter<EditUserView> {
    /**
     * Latest changeDataUser request. Each call overwrites it, so onStop cancels only the most
     * recent request.
     */
    private Subscription mSubscription;

    @Inject
    public EditUserPresenter(ApiManager apiManager, Bus bus) {
        super(apiManager, bus);
    }

    /**
     * Shows loading, then hides it when the response arrives and decides what to show. An empty
     * error list counts as success.
     */
    public void changeDataUser(PersonResponse personResponse, String password, String code) {
        if (isViewAttached()) {
            getView().showLoading(true);
        }
        mSubscription = getApiManager()
                .editAccount(personResponse, password, code)
                .subscribe(response -> {
                    if (isViewAttached()) {

                        getView().showLoading(false);
                        Log.d("Log_2_changeDataUser", "Error " + response.toString());

                        if (response.getErrors().size() > 0) {
                            Log.d("Log_2_changeDataUser", "Error " + response.getErrors().get(0).getMessage());
                            // Errors are scanned in list order, and the first one carrying either
                            // SMS code ends the handling. For example, errors [1015, 1011] open
                            // showDialogSMS, while [1011, 1015] open showDialogSMS_Error. The same
                            // personResponse, password and code are passed back to the dialog.
                            for (Error error : response.getErrors()) {

                                if(error.getCode() == UtilsNet.CODE_1011_Wrong_otp_number){
                                    getView().showDialogSMS_Error(personResponse, password, code);
                                    return;
                                }

                                if (error.getCode() == UtilsNet.CODE_1015_Phone_verification_required) {
                                    getView().showDialogSMS(personResponse, password, code);
                                    return;
                                }
                            }


                            // When no SMS-related code is present, only the data of the first
                            // error is shown.
                            Log.d("Log_ Login", "Error " + response.getErrors().get(0).getMessage() + " " + response.getErrors().get(0).getCode());
                            getView().showError(response.getErrors().get(0).getData());

                        } else {
                            if (isViewAttached()) {
                                getView().showSuccessDialog();

                            }
                        }
                    }
                }, throwable -> {
                    // A failure of the request itself hides loading and passes the throwable to
                    // showError.
                    if (isViewAttached()) {
                        Log.d("Log_2_changeDataUser", "Throwable " + throwable);

                        getView().showLoading(false);
                        getView().showError(throwable);
                    }
                });

    }

    /**
     * Reads and shrinks the image at path on the io scheduler, then hands it to editPersonPhoto on
     * the main thread.
     */
    public void setImageFromPath(String path) {
        Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                Bitmap image = null;
                FileInputStream in = null;
                try {
                    // An empty or null path skips decoding, so null is emitted as the photo.
                    if (!TextUtils.isEmpty(path)) {
                        in = new FileInputStream(path);
                        // Decodes the stream at a size bounded by 250 by 250, then builds a
                        // thumbnail of that size from the result.
                        Bitmap bitmap = BitmapManager.decodeBitmapFromStream(in, 250, 250);
                        image = BitmapManager.createTumbnail(bitmap, 250, 250);
                    }
                } catch (IOException e) {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                    return;
                } finally {
                    // Runs on every exit, including the early return in the catch block.
                    Utils.silentClose(in);
                }
                subscriber.onNext(image);
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(photo -> {
                    if (isViewAttached()) {
                        getView().editPersonPhoto(photo);
                    }
                }, throwable -> {
                    // Only failures other than IOException reach here, such as a runtime exception
                    // thrown while decoding.
                    if (isViewAttached()) {
                        getView().showLoading(false);
                        getView().showError(throwable);
                    }
                });
    }

    /**
     * Cancels the pending account request so its callback no longer runs; the image load is not
     * affected.
     */
    public void onStop() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }
}
