package com.dralavo.elektroservice.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dralavo.elektroservice.App;
import com.dralavo.elektroservice.injection.components.DaggerServiceComponent;
import com.dralavo.elektroservice.net.ApiManager;
import com.squareup.otto.Bus;

import javax.inject.Inject;

public class UpdaterService extends Service {

    @Inject
    Bus mBus;

    @Inject
    ApiManager mApiManager;

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerServiceComponent.builder()
                .applicationComponent(((App) getApplication()).getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
