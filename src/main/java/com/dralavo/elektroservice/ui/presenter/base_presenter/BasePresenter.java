/*
 * Common presenter base that takes an ApiManager and an Otto Bus through its injected constructor
 * and returns them from getters. It also holds public state that subclasses share: a wait flag
 * that starts true, a login Subscription slot and a Handler. View attachment comes from
 * MvpBasePresenter.
 */
package com.dralavo.elektroservice.ui.presenter.base_presenter;

import android.os.Handler;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpView;
import com.squareup.otto.Bus;

import javax.inject.Inject;

import rx.Subscription;

public class BasePresenter<V extends MvpView> extends MvpBasePresenter<V> {
    @Inject
    ApiManager mApiManager;

    Bus mBus;
    public ApiManager apiManager;

    public Bus bus;
    public boolean mWait = true;

    public Subscription mLoginSubscriptions;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the presenter, so
     * construction must run on a thread that has a Looper.
     */
    public Handler mHandler = new Handler();

    @Inject
    public BasePresenter(ApiManager apiManager, Bus bus) {
        this.mApiManager = apiManager;
        this.mBus = bus;
    }

    public ApiManager getApiManager() {
        return mApiManager;
    }

    public Bus getBus() {
        return mBus;
    }
}
