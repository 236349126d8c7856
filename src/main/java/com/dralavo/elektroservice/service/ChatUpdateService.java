package com.dralavo.elektroservice.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dralavo.elektroservice.App;
import com.dralavo.elektroservice.net.ApiManager;
import com.squareup.otto.Bus;

import javax.inject.Inject;

public class ChatUpdateService extends Service {

    /**
     * Sent as the isVideo flag of the chat requests.
     */
    public static int IS_VIDEO = 0;

    @Inject
    Bus mBus;

    @Inject
    ApiManager mApiManager;

    @Override
    public void onCreate() {
        super.onCreate();
        ((App) getApplication()).getApplicationComponent().inject(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
