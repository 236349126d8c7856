/*
 * Keeps one UpdateReceiver registered for package-added and package-replaced broadcasts from the
 * service's creation to its destruction. onCreate builds a service component on top of the
 * application's component, injects the bus and the ApiManager, then registers the receiver.
 * onDestroy unregisters that same instance. Binding is not offered: onBind returns null.
 */
package com.dralavo.elektroservice.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.dralavo.elektroservice.App;
import com.dralavo.elektroservice.injection.components.DaggerServiceComponent;
import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.receiver.UpdateReceiver;
import com.squareup.otto.Bus;

import javax.inject.Inject;

/**
 * Started by HomeActivity. Holds the UpdateReceiver while the app runs: Android 8 and later hand
 * package broadcasts only to receivers registered at run time, not to the manifest's.
 */
public class UpdaterService extends Service {

    @Inject
    Bus mBus;

    @Inject
    ApiManager mApiManager;

    private UpdateReceiver mUpdateReceiver = new UpdateReceiver();

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerServiceComponent.builder()
                .applicationComponent(((App) getApplication()).getApplicationComponent())
                .build()
                .inject(this);
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_REPLACED);
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        // Package broadcasts carry a package: URI as their data, so without this scheme the filter
        // would match none of them.
        filter.addDataScheme("package");
        registerReceiver(mUpdateReceiver, filter);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(mUpdateReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
