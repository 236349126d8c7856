/*
 * Sends chat messages and loads dialog lists through an ApiManager whose OkHttp client adds
 * bearer-token headers, reporting results, errors and 10-second timeouts to a VideoChatMvpView.
 * Each request method posts a timeout runnable on mHandler and then subscribes; the success, error
 * and timeout paths all clear the shared mWait flag, which only its initial value and
 * repeatRequest set back to true. A request started without repeatRequest first therefore gets a
 * timeout that finds mWait false and does nothing, which sendMessage's success path avoids by
 * calling repeatRequest before loadMessages.
 */
package com.dralavo.elektroservice.web_rtc.ui.fragment.presenter;

import android.os.Handler;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.net.ApiService;
import com.dralavo.elektroservice.utils.SettingsApp;
import com.dralavo.elektroservice.web_rtc.ui.fragment.view.VideoChatMvpView;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import rx.Subscription;

/**
 * Each request races a 10-second timeout on the shared mWait flag. Whichever finishes first clears
 * it, and a timeout also cancels the request, so only one of the result or the timeout notice
 * reaches the view.
 */
public class VideoChatPresenter {

    private ApiManager apiManager;
    private ApiService mApiService;
    private VideoChatMvpView view;
    private OkHttpClient mHttpClient;
    private Retrofit mRetrofit;

    /**
     * Created with the constructing thread's Looper, so the presenter must be built on a thread
     * that has one, and every timeout runs there.
     */
    private Handler mHandler = new Handler();
    private boolean mWait = true;
    /**
     * The latest request, which its timeout cancels.
     */
    private Subscription mSubscription;

    public VideoChatPresenter(VideoChatMvpView view) {
        this.view = view;
        apiManager = new ApiManager(getHttpClient());
    }

    private OkHttpClient getHttpClient() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The token is read on each request, so a changed token applies from the
                        // next call without rebuilding the client.
                        String tokenServer = SettingsApp.getInstance().getTokenServer();
                        return chain.proceed(chain.request().newBuilder()
                                .addHeader("Accept", "application/json")
                                .addHeader("Authorization", "Bearer " + tokenServer)
                                .build());
                    }
                })
                .readTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    public void sendMessage(String uid, String message, long convId, int type) {
        if (view == null) return;
        mHandler.postDelayed(() -> {
            if (mWait) {
                mWait = false;
                mSubscription.unsubscribe();
                view.showRefresh(false);
                // Passes the original arguments back so the view knows which message timed out.
                view.showCommunicationResultSendMess(uid, message, convId, type);
            }
        }, 10000);
        mSubscription = apiManager.sendMessage(uid, message, convId, type)
                .subscribe(response -> {
                    mWait = false;
                    view.showRefresh(false);
                    if (response.isSuccess) {
                        // Re-arms mWait and clears this request's pending timeout before
                        // loadMessages posts its own; without it the reload's timeout would never
                        // act.
                        repeatRequest();
                        loadMessages();
                    } else {
                        // Assumes a failed response carries at least one error; an empty list
                        // throws here.
                        view.showError(response.errors.get(0).data);
                    }
                }, (e) -> {
                    mWait = false;
                    view.showRefresh(false);
                    view.showError(e.getMessage());
                    // Only failures whose message contains "at line" trigger a reload; the null
                    // check covers exceptions without a message.
                    if (e.getMessage() != null && e.getMessage().contains("at line")) {
                        loadMessages();
                    }
                });
    }

    /**
     * Loads a further page for appending; unlike the other methods it does not check view for null
     * first.
     */
    public void loadMessages(long page) {
        mHandler.postDelayed(() -> {
            if (mWait) {
                mWait = false;
                mSubscription.unsubscribe();
                view.showRefresh(false);
                view.showCommunicationLoadMessages(page);
            }
        }, 10000);
        mSubscription = apiManager.getAllDialogs(page)
                .subscribe(response -> {
                    mWait = false;
                    view.showRefresh(false);
                    if (response.isSuccess)
                        view.addDialogsMore(response);
                    else
                        view.showError(response.errors.get(0).data);
                }, (e) -> {
                    mWait = false;
                    view.showRefresh(false);
                    view.showError(e);
                });
    }

    public void loadMessages() {
        if (view == null) return;
        mHandler.postDelayed(() -> {
            if (mWait) {
                mWait = false;
                mSubscription.unsubscribe();
                view.showRefresh(false);
                view.showCommunicationLoadMessages();
            }
        }, 10000);
        mSubscription = apiManager.getAllDialogs()
                .subscribe(response -> {
                    mWait = false;
                    view.showRefresh(false);
                    if (response.isSuccess)
                        view.addDialogs(response);
                    else
                        view.showError(response.errors.get(0).data);
                }, (e) -> {
                    mWait = false;
                    view.showRefresh(false);
                    view.showError(e);
                });
    }

    public void cancelRequest() {
        // A pending timeout then finds mWait false and does nothing; the request itself is not
        // cancelled and its result still reaches the view.
        mWait = false;
    }

    /**
     * Drops the timeouts still queued by earlier requests, so none of them cancels the next one.
     */
    public void repeatRequest() {
        mHandler.removeCallbacksAndMessages(null);
        mWait = true;
    }
}
