/*
 * Wraps the Retrofit ApiService in methods that normalise arguments and return RxJava Observables
 * for the app's screens. The constructor builds one Retrofit instance on the injected OkHttpClient
 * and creates the service proxy that every method then uses. Each call passes through
 * applyTransformers, which runs the request on the IO scheduler, delivers results on the Android
 * main thread and keeps only the first response. Some values come from shared state rather than
 * arguments: the FCM token and user id from SettingsApp, the client secret and partner name from
 * TEST_RELEASE, and the app name from resources or Constants.
 */
package com.dralavo.elektroservice.net;

import android.util.Log;

import com.google.gson.Gson;
import com.dralavo.elektroservice.App;
import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.common.Constants;
import com.dralavo.elektroservice.common.Logger;
import com.dralavo.elektroservice.common.TEST_RELEASE;
import com.dralavo.elektroservice.common.Utils;
import com.dralavo.elektroservice.model.api.ActiveServices;
import com.dralavo.elektroservice.model.api.AllServices;
import com.dralavo.elektroservice.model.api.BuyUrl;
import com.dralavo.elektroservice.model.api.GetAnswerResponse;
import com.dralavo.elektroservice.model.api.MessageResponse;
import com.dralavo.elektroservice.model.api.NewsResponse;
import com.dralavo.elektroservice.model.api.NotificationsResponseData;
import com.dralavo.elektroservice.model.api.PersonResponse;
import com.dralavo.elektroservice.model.api.PersonResponseBody;
import com.dralavo.elektroservice.model.api.Response;
import com.dralavo.elektroservice.model.api.SendMessageResponse;
import com.dralavo.elektroservice.service.ChatUpdateService;
import com.dralavo.elektroservice.utils.SettingsApp;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApiManager {
    /**
     * Sent as both partner_name and app_name by the dialog-based sendMessage, and as partner_name
     * by login.
     */
    public static final String PARTNER_NAME = TEST_RELEASE.PARTNER_NAME;
    private OkHttpClient mHttpClient;
    private Retrofit mRetrofit;
    private ApiService mApiService;
    public static final int SEND_MESSAGE_NO_CREATE_DIALOG_ERROR = 21;
    public static final int SEND_MESSAGE_NODIALOG_ERROR = 31;


    /**
     * Gson maps JSON bodies into the model classes, and the RxJava adapter lets ApiService methods
     * return Observables; the proxy is built once per ApiManager and shared by all its methods.
     */
    @Inject
    public ApiManager(OkHttpClient httpClient) {
        mHttpClient = httpClient;
        mRetrofit = new Retrofit.Builder()
                .baseUrl(Constants.API_URL)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .client(mHttpClient)
                .build();
        mApiService = mRetrofit.create(ApiService.class);
    }

    /**
     * subscribeOn puts the network call on the IO pool; observeOn hands emissions back to the main
     * thread so subscribers may update views directly.
     */
    private <T> Observable.Transformer<T, T> applySchedulers() {
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * first(predicate) emits the first item the predicate accepts and then completes; since the
     * predicate returns true for every response, a body carrying errors still reaches onNext and
     * must be checked by the subscriber. If the source completes without an item, first signals
     * NoSuchElementException.
     */
    private <T extends Response> Observable.Transformer<T, T> applyErrorChecker() {
        return observable -> observable.first(response -> {
            if (response.getErrors() == null || response.getErrors().isEmpty()) {
                response.isSuccess();
            }
            return true;
        });
    }

    /**
     * The scheduler switch is applied first, so the first() filter runs on the main thread after
     * observeOn.
     */
    private <T extends Response> Observable.Transformer<T, T> applyTransformers() {
        return observable -> observable
                .compose(applySchedulers())
                .compose(applyErrorChecker());
    }

    public Observable<Response> register(PersonResponse person) {
        String client_secret = TEST_RELEASE.CLIENT_SECRET;
        // The phone is stripped of "+", spaces and parentheses, e.g. "+7 (912) 3456789" becomes
        // "79123456789"; dashes are left in place.
        String phone = person.getTelephone().replaceAll("[+]", "").replaceAll("[ ()]", "");
        String token = SettingsApp.getInstance().getTokenFCM();
        // client_id is fixed at "4", the confirmation password goes into the password field, and
        // person.otp is sent as otp.
        return mApiService.register("4", client_secret, phone, person.getName(),
                person.getSurname(), person.getPasswordConfirm(), person.getUser_photo(), person.otp,
                token, Utils.getDeviceName(),
                App.getContext().getString(R.string.app_name))
                .compose(applyTransformers());
    }

    public Observable<PersonResponseBody> login(String phone, String password, String captchaKey) {
        // Same phone cleanup as register; captchaKey travels in the otp form field.
        phone = phone.replaceAll("[+]", "").replaceAll("[ ()]", "");
        String client_secret = TEST_RELEASE.CLIENT_SECRET;
        String token = SettingsApp.getInstance().getTokenFCM();
        Log.i("TAG_FCM", "Refreshed token: " + token);
        // doOnError sits after the transformers, so it logs network failures as well as a
        // NoSuchElementException raised by first().
        return mApiService.login("4", client_secret, password, phone, captchaKey, token, PARTNER_NAME,
                App.getContext().getString(R.string.app_name))
                .compose(applyTransformers())
                .doOnError(throwable -> Log.e("ERROR", throwable.toString()));
    }

    public Observable<Response> sendPassword(String phone, String captchaKey) {
        phone = phone.replaceAll("[+]", "").replaceAll("[ ()]", "");
        String client_secret = TEST_RELEASE.CLIENT_SECRET;
        // captchaKey is posted as otp, with the same fixed client_id and client secret as login.
        return mApiService.sendPassword("4", client_secret, phone, captchaKey)
                .compose(applyTransformers());
    }

    public Observable<Response> checkCode(String phone, String code) {

        // Unlike login and sendPassword, the phone is passed through without stripping "+" or
        // spaces.
        return mApiService.checkcode(phone, code)
                .compose(applyTransformers());
    }

    public Observable<PersonResponseBody> logout() {
        Log.i("TAG_FCM", "Refreshed token: " + SettingsApp.getInstance().getTokenFCM());
        // Calls the GET logout, which sends no FCM token; the token is only logged.
        return mApiService.logout()
                .compose(applyTransformers())
                .doOnError(throwable -> Logger.e("ERROR", throwable.toString()));
    }

    public Observable<Response> editAccount(PersonResponse personResponse, String newpassword, String captchaKey) {
        // The user id comes from SettingsApp, not from personResponse.
        String uid = SettingsApp.getInstance().getUserId();
        String phone = personResponse.getTelephone().replaceAll("[+]", "").replaceAll("[ ()]", "");
        String lastName = personResponse.getSurname();
        // newpassword fills the password field, captchaKey the otp field and cardBonus the card
        // field.
        return mApiService.editAccount(uid, personResponse.getName(), lastName, newpassword, personResponse.getUser_photo(),
                phone, captchaKey, personResponse.cardBonus).compose(applyTransformers());
    }

    public Observable<ActiveServices> getServices(String uid) {
        // density is fixed at 2 for this request.
        return mApiService.getServices(uid, 2)
                .compose(applyTransformers());
    }

    public Observable<SendMessageResponse> sendMessage(String uid, String message, long dialogId, String messageId) {
        // A dialogId of 0 means no dialog yet, so sendInitialMessage posts without dialog_id and
        // isVideo; any other id goes to sendMessage with the shared ChatUpdateService.IS_VIDEO
        // flag. Both hit api/sendmessage.
        if (dialogId == 0) {
            return mApiService.sendInitialMessage(uid, message, messageId, PARTNER_NAME, PARTNER_NAME).compose(applyTransformers());
        } else {
            return mApiService.sendMessage(uid, message, dialogId, messageId, ChatUpdateService.IS_VIDEO, PARTNER_NAME, PARTNER_NAME).compose(applyTransformers());
        }
    }

    public Observable<GetAnswerResponse> getAnswer(String uid, long dialogId, long timestamp, int isVideo) {
        Log.i("TAG_FCM", "requestNewMessagesFCM: getAnswer " + uid + " _ " + dialogId + " _ " + timestamp + " _ " + isVideo);
        return mApiService.getAnswer(uid, dialogId, timestamp, isVideo)
                .compose(applyTransformers());
    }

    /**
     * Overload for the create_message endpoint. language is always "ru". A convId of 0 starts a
     * new chat without a dialog_id.
     */
    public Observable<Response> sendMessage(String uid, String message, long convId, int isVideo) {
        // Goes to api/chat/create_message with Constants.APP_NAME_FOR_CHAT rather than
        // PARTNER_NAME, and yields a plain Response instead of SendMessageResponse.
        if (convId == 0) {
            return mApiService.sendFirstMessage
                    (uid, isVideo, message, Constants.APP_NAME_FOR_CHAT, "ru").compose(applyTransformers());
        } else {
            return mApiService.sendMessage
                    (uid, isVideo, message, convId, Constants.APP_NAME_FOR_CHAT, "ru").compose(applyTransformers());
        }


    }

    public Observable<Response> sendImage(String uid, String base64, long convid) {
        // The image is sent whole as a base64 string in the file form field, so the request body
        // grows with the image.
        return mApiService.sendImage(uid, base64, convid, Constants.APP_NAME_FOR_CHAT)
                .compose(applyTransformers());
    }

    /**
     * Omits the page field entirely; the overload below sends it.
     */
    public Observable<MessageResponse> getAllDialogs() {
        return mApiService.getAllDialogs(Constants.APP_NAME_FOR_CHAT)
                .compose(applyTransformers());
    }

    public Observable<MessageResponse> getAllDialogs(long page) {
        return mApiService.getAllDialogs(page, Constants.APP_NAME_FOR_CHAT)
                .compose(applyTransformers());
    }


    public Observable<Response> closeDialog(String uid, long convid, String rating, String comment) {
        // rating and comment go out as the grade and opinion query parameters of a GET.
        return mApiService.closedialog(uid, convid, rating, comment)
                .compose(applyTransformers());
    }

    public Observable<Response> activateCard(String uid, String number) {
        // number is sent as activation_code.
        return mApiService.activateCard(uid, number)
                .compose(applyTransformers());
    }

    public Observable<NewsResponse> getNews(String uid, int density) {
        return mApiService.getNews(uid, density)
                .compose(applyTransformers());
    }

    public Observable<PersonResponseBody> getUserInfo(String uid) {
        return mApiService.getUserInfo(uid)
                .compose(applyTransformers());
    }

    public Observable<AllServices> getAllService(String uid, int density) {
        return mApiService.getAllServices(uid, density)
                .compose(applyTransformers());
    }

    public Observable<BuyUrl> getBuyUrl(String servise_id, String uid, boolean recurrent) {
        // doOnError is placed before compose, so it sees only errors from the HTTP call itself, on
        // the IO thread, and not errors raised later by first().
        return mApiService.getBuyUrl(servise_id, uid, recurrent)
                .doOnError(throwable -> Log.e("Error", throwable.getMessage()))
                .compose(applyTransformers());
    }

    public Observable<Response> prolongService(String uid, String serviceId, boolean status) {
        // status is sent as the status query parameter, true or false.
        return mApiService.prolongService(uid, serviceId, status)
                .compose(applyTransformers());
    }

    public Observable<NotificationsResponseData> getNotifications(String uid) {
        return mApiService.getNotifications(uid)
                .compose(applyTransformers());
    }

    public Observable<Response> readNotification(long id) {
        return mApiService.readNotification(id)
                .compose(applyTransformers());
    }

    public Observable<Response> deleteNotification(long id) {
        return mApiService.deleteNotification(id)
                .compose(applyTransformers());
    }

    public Observable<Response> messagesRead(String uid, String dialog_id, long timestamp) {
        return mApiService.messagesRead(uid, dialog_id, timestamp)
                .compose(applyTransformers());
    }

    public Observable<Response> putInfoBackup(String uid, boolean isbackup, long date) {
        return mApiService.putInfoBackup(uid, isbackup, date)
                .compose(applyTransformers());
    }

    public Observable<Response> getCallBackCall(String uid, int type, String username, String phone, String comment, String timeFrom, String timeTo) {
        Log.d("CALL_BACK", "getCallBackCall");
        // Posts username, phone, comment and the time_from/time_to window as form fields to
        // api/get_callback.
        return mApiService.getCallBackCall(uid, username, phone, comment, timeFrom, timeTo).compose(applyTransformers());
    }


}
