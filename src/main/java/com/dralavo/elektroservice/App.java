/*
 * Sets up process-wide state when the application starts. The application context goes into a
 * static field for code that has no Context of its own, the dependency graph is built from
 * ApplicationModule, and ChatUpdateService is started.
 */
package com.dralavo.elektroservice;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.dralavo.elektroservice.injection.components.ApplicationComponent;
import com.dralavo.elektroservice.injection.components.DaggerApplicationComponent;
import com.dralavo.elektroservice.injection.modules.ApplicationModule;
import com.dralavo.elektroservice.service.ChatUpdateService;

public class App extends Application {

    private static Context sContext;

    private ApplicationComponent mApplicationComponent;

    public static Context getContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        // Assigned before the graph is built and the service starts, so code run by either can
        // already call getContext. Until onCreate runs, getContext returns null.
        sContext = getApplicationContext();
        super.onCreate();
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        mApplicationComponent.inject(this);
        startService(new Intent(this, ChatUpdateService.class));
    }

    public ApplicationComponent getApplicationComponent() {
        return mApplicationComponent;
    }
}
