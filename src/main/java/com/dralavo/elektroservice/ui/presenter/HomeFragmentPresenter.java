/*
 * Backs the home fragment. It forwards expert-dialog requests to the Otto bus and runs two
 * once-per-second RxJava timers whose ticks are handled on the main thread. startTimer shows the
 * elapsed call time as minutes:seconds through the view, and onCallBusy repeatedly cancels the SIP
 * call while a given layout is visible. Each timer restarts by unsubscribing its previous
 * subscription, and destroy must be called to stop both, because the intervals otherwise keep
 * ticking into the view.
 */
package com.dralavo.elektroservice.ui.presenter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.events.ExpertDialogEvent;
import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter;
import com.dralavo.elektroservice.ui.presenter.view.HomeFragmentView;
import com.squareup.otto.Bus;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Class HomeFragmentPresenter<br />
 * implemented MVP interface
 */

public class HomeFragmentPresenter extends BasePresenter<HomeFragmentView> {
    private Subscription mTimerSubscription;
    private Subscription mBusySipSubscription;
    /**
     * Seconds counted since the last startTimer; reset to 0 there and raised by one on each tick.
     */
    private long seconds = 0;

    @Inject
    public HomeFragmentPresenter(ApiManager apiManager, Bus bus) {
        super(apiManager, bus);
    }

    /**
     * Posts an ExpertDialogEvent carrying the open flag, the expert flag and the number; the bus
     * subscribers decide what to show.
     */
    public void expertDialog(boolean isOpen, boolean isExpert, String number) {
        getBus().post(new ExpertDialogEvent(isOpen, isExpert, number));
    }

    public void showProfileActivateService(){
        getBus().post(new ExpertDialogEvent.ShowProfileActivateService());
    }

    public void onCallBusy(Context context, RelativeLayout root) {
        // Checks every second and keeps cancelling the SIP call and showing the toast while root
        // stays visible. Each call stops the stored subscription before replacing it, so destroy()
        // stops the only one left.
        if (mBusySipSubscription != null)
            mBusySipSubscription.unsubscribe();
        // interval emits its first tick after one second, not at once, so the first check happens
        // a second after the call.
        mBusySipSubscription = Observable.interval(1, TimeUnit.SECONDS)
                                         .observeOn(AndroidSchedulers.mainThread())
                                         .subscribe(tik -> {
                                                        if (root.getVisibility() == View.VISIBLE) {
                                                            getView().cancelSipCall();
                                                            Toast.makeText(context, context.getResources().getString(R.string.end_sip), Toast.LENGTH_SHORT).show();
                                                        }

                                                    }, throwable -> {
                                                        Log.e("", "onCallBusy " + throwable);
                                                    }
                                         );
    }

    /**
     * Resets the count and replaces any running timer, so calling it twice restarts the display
     * instead of running two timers; the first tick shows 0:01.
     */
    public void startTimer() {
        seconds = 0;
        if (mTimerSubscription != null)
            mTimerSubscription.unsubscribe();
        mTimerSubscription = Observable.interval(1, TimeUnit.SECONDS)
                                       .observeOn(AndroidSchedulers.mainThread())
                                       .subscribe(tik -> {
                                                      seconds = seconds + 1;
                                                      // Minutes wrap at 60 and hours are dropped: for
                                                      // example, 3725 seconds gives 62 % 60 = 2 minutes
                                                      // and 5 seconds, shown as "2:05".
                                                      int minutes = (int) (seconds / 60) % 60;
                                                      int sec = (int) seconds % 60;
                                                      String stringSec;
                                                      // Pads the seconds to two digits, so 0 shows as
                                                      // "00", 7 as "07" and 42 as "42"; the minutes stay
                                                      // unpadded.
                                                      if (sec == 0)
                                                          stringSec = "00";
                                                      else if (sec <= 9)
                                                          stringSec = "0" + String.valueOf(sec);
                                                      else
                                                          stringSec = String.valueOf(sec);
                                                      getView().updateStatus(String.valueOf(minutes) + ":" + stringSec);
                                                  }, e -> {
                                                      Log.e("TAG", "Description error " + e);
                                                  }
                                       );
    }

    /**
     * The null checks let this run even when a timer was never started.
     */
    public void destroy() {
        if (mTimerSubscription != null)
            mTimerSubscription.unsubscribe();

        if (mBusySipSubscription != null)
            mBusySipSubscription.unsubscribe();
    }
}
