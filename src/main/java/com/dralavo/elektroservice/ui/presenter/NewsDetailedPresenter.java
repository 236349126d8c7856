/*
 * Backs the detailed news screen. Two methods post events on the Otto bus to open a bottom dialog
 * or an expert dialog. Two one-second RxJava intervals, observed on the main thread, drive a call
 * timer and a busy-call check: the timer counts seconds in mSeconds and pushes an M:SS status to
 * the view, while the check cancels the SIP call whenever a given layout is visible. Each start
 * method stops its own previous interval, and destroy stops both intervals.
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
import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter;
import com.dralavo.elektroservice.ui.presenter.view.NewsDetailedView;
import com.squareup.otto.Bus;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class NewsDetailedPresenter extends BasePresenter<NewsDetailedView> {

    private Subscription mTimerSubscription;
    private Subscription mBusySipSubscription;
    /**
     * Elapsed seconds of the current timer run; startTimer resets it, and it is changed only by
     * ticks delivered on the main thread.
     */
    private long mSeconds = 0;

    @Inject
    public NewsDetailedPresenter(ApiManager apiManager, Bus eventBus) {
        super(apiManager, eventBus);
    }

    public void openBottomDialog() {
        getBus().post(new OpenBottomDialogEvents());
    }

    public void expertDialog(boolean getCallToExpert, boolean isCallToExpert, String parameter) {
        getBus().post(new ExpertDialogEvent(getCallToExpert, isCallToExpert, parameter));
    }

    /**
     * While callingLayer is visible, every tick cancels the SIP call and shows a toast, until destroy
     * unsubscribes. A second call stops the earlier check first, so destroy stops the only one
     * running.
     */
    public void onCallBusy(Context context, RelativeLayout callingLayer) {
        if (mBusySipSubscription != null) {
            mBusySipSubscription.unsubscribe();
        }
        mBusySipSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    // observeOn moves each tick to the main thread, so the visibility check, the
                    // view call and the toast all run there.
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
                    // Minutes wrap at 60: 3725 seconds gives 3725 / 60 = 62, and 62 % 60 = 2
                    // minutes, with 3725 % 60 = 5 seconds, shown as 2:05.
                    int minutes = (int) ((mSeconds / 60) % 60);
                    int seconds = (int) (mSeconds % 60);
                    String standartSeconds = null;
                    // Pads seconds to two digits: 0 becomes 00, 7 becomes 07 and 42 stays 42;
                    // minutes are never padded.
                    if (seconds == 0) standartSeconds = "00";
                    else if (seconds <= 9) standartSeconds = "0" + String.valueOf(seconds);
                    else standartSeconds = String.valueOf(seconds);

                    getView().updateStatus(String.valueOf(minutes) + ":" + standartSeconds);
                }, throwable -> Log.e("TAG", "Description error " + throwable));
    }

    /**
     * The null checks let this run before either start method has created a subscription.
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
