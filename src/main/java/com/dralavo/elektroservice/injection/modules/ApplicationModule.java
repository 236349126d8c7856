package com.dralavo.elektroservice.injection.modules;

import android.app.Application;
import android.content.Context;

import com.dralavo.elektroservice.manager.PrefManager;
import com.squareup.otto.Bus;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies application-wide objects: the Application as Context, a Bus and PrefManager. It also
 * brings DataModule and NetworkModule into the same graph.
 */
@Module(includes = {DataModule.class, NetworkModule.class})
public class ApplicationModule {

    private final Application mApplication;

    public ApplicationModule(Application application) {
        mApplication = application;
    }

    @Provides
    Context provideApplicationContext() {
        return mApplication;
    }

    // @Singleton lets the graph keep one Bus for the component's lifetime, so everything that
    // posts or subscribes shares it.
    @Provides
    @Singleton
    Bus provideBus() {
        return new Bus();
    }

    @Provides
    PrefManager providePrefManager() {
        return new PrefManager();
    }
}
