/*
 * Backs the news list. downloadNews fetches news through ApiManager and passes the list to
 * saveNews and then to the view. Other methods post bus events to open a news item, a bottom
 * dialog or an expert dialog. Two one-second RxJava intervals on the main thread run a call timer
 * that shows elapsed M:SS and a check that cancels the SIP call while a calling layer is visible.
 * Each start method stops its own previous interval, and destroy stops both; saveNews has an empty
 * body, so only the view receives the list.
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
import com.dralavo.elektroservice.model.api.News;
import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter;
import com.dralavo.elektroservice.ui.presenter.view.NewsView;
import com.squareup.otto.Bus;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class NewsPresenter extends BasePresenter<NewsView> {

    /**
     * Timer interval from startTimer; replaced on each restart and stopped by destroy.
     */
    private Subscription mTimerSubscription;
    /**
     * Busy-call check from onCallBusy; replaced on each call and stopped by destroy.
     */
    private Subscription mBusySipSubscription;
    private long mSeconds = 0;

    @Inject
    public NewsPresenter(ApiManager apiManager, Bus eventBus) {
        super(apiManager, eventBus);
    }

    /**
     * Results are dropped when no view is attached. Otherwise loading is hidden on success, on
     * failure and on a thrown error alike, and a failure shows its first error.
     */
    public void downloadNews(String uid, int density) {
        // The request's subscription is not stored, so destroy leaves it running; the
        // isViewAttached checks decide what happens when it answers.
        getApiManager().getNews(uid, density)
                .subscribe(newsResponse -> {
                    if (isViewAttached()) {
                        getView().hideLoading();
                        if (newsResponse.isSuccess()) {
                            saveNews(newsResponse.getNewses());
                            getView().setContent(newsResponse.getNewses());
                        } else {
                            // Only the first error's data is shown, so get(0) needs a failed
                            // response to carry at least one error.
                            getView().showError(newsResponse.getErrors().get(0).getData());
                        }
                    }
                }, throwable -> {
                    // A thrown error only hides loading; nothing else reaches the view.
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Empty body: the list passed here is neither stored nor used, although downloadNews calls it
     * before showing the content.
     */
    public void saveNews(List<News> newses) {

    }

    public void callNewsDetailed(News news, View view) {
        // The tapped view travels with the news item in UserCallNewsDetailed, so the bus
        // subscriber that opens the details receives both.
        getBus().post(new UserHomeEvents.UserCallNewsDetailed(view, news));
    }

    public void openBottomDialog() {
        getBus().post(new OpenBottomDialogEvents());
    }

    public void expertDialog(boolean getCallToExpert, boolean isCallToExpert, String parameter) {
        // Passes the two flags and the parameter unchanged in an ExpertDialogEvent.
        getBus().post(new ExpertDialogEvent(getCallToExpert, isCallToExpert, parameter));
    }

    /**
     * Repeats every second while callingLayer is visible. Calling again stops the earlier check first, so
     * destroy stops the only one running.
     */
    public void onCallBusy(Context context, RelativeLayout callingLayer) {
        if (mBusySipSubscription != null) {
            mBusySipSubscription.unsubscribe();
        }
        mBusySipSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    // Each tick while the layout is visible cancels the call and shows the toast
                    // again, so a layout that stays visible yields one toast per second until it
                    // is hidden or destroy runs.
                    if (callingLayer.getVisibility() == View.VISIBLE) {
                        getView().cancelSipCall();
                        Toast.makeText(context, context.getResources().getString(R.string.end_sip), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> Log.e("", "onCallBusy " + throwable));
    }

    public void startTimer() {
        // Each restart counts from zero, not from where the earlier timer stopped.
        mSeconds = 0;
        if (mTimerSubscription != null) {
            mTimerSubscription.unsubscribe();
        }
        mTimerSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    mSeconds++;
                    // Minutes are taken modulo 60: 59 seconds shows 0:59, 60 shows 1:00, and 3600
                    // wraps to 0:00.
                    int minutes = (int) ((mSeconds / 60) % 60);
                    int seconds = (int) (mSeconds % 60);
                    String standartSeconds = null;
                    // Seconds are padded to two digits (5 becomes 05), minutes are not.
                    if (seconds == 0) standartSeconds = "00";
                    else if (seconds <= 9) standartSeconds = "0" + String.valueOf(seconds);
                    else standartSeconds = String.valueOf(seconds);

                    getView().updateStatus(String.valueOf(minutes) + ":" + standartSeconds);
                }, throwable -> Log.e("TAG", "Description error " + throwable));
    }

    /**
     * The null checks let this run before either start method; the download in downloadNews is not
     * stopped here.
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
