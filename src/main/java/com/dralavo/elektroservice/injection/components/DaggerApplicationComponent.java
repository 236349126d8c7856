/*
 * Implements ApplicationComponent by calling ApplicationModule and NetworkModule factory methods
 * directly. The Bus is the only memoized binding: initialize wraps its factory in DoubleCheck, so
 * every bus() call and every injection share one instance. Context, PrefManager, OkHttpClient and
 * ApiManager come from calling their module methods again on each request. Construction goes
 * through Builder, which requires an ApplicationModule and creates a default NetworkModule when
 * none is given.
 */
package com.dralavo.elektroservice.injection.components;

import android.content.Context;

import com.dralavo.elektroservice.App;
import com.dralavo.elektroservice.injection.modules.ApplicationModule;
import com.dralavo.elektroservice.injection.modules.ApplicationModule_ProvideApplicationContextFactory;
import com.dralavo.elektroservice.injection.modules.ApplicationModule_ProvideBusFactory;
import com.dralavo.elektroservice.injection.modules.ApplicationModule_ProvidePrefManagerFactory;
import com.dralavo.elektroservice.injection.modules.DataModule;
import com.dralavo.elektroservice.injection.modules.NetworkModule;
import com.dralavo.elektroservice.injection.modules.NetworkModule_ProvideApiManagerFactory;
import com.dralavo.elektroservice.injection.modules.NetworkModule_ProvideOkHttpClientFactory;
import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.service.ChatUpdateService;
import com.dralavo.elektroservice.service.ChatUpdateService_MembersInjector;
import com.squareup.otto.Bus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Set once in initialize; DoubleCheck makes it hand back one shared Bus, even across threads.
   */
  private Provider<Bus> provideBusProvider;

  private ApplicationModule applicationModule;

  private NetworkModule networkModule;

  private DaggerApplicationComponent(Builder builder) {
    this.applicationModule = builder.applicationModule;
    this.networkModule = builder.networkModule;
    // Modules are copied out of the builder first so the getters below can use them; initialize
    // then sets up the Bus provider.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every call runs the chain again: a PrefManager from ApplicationModule, then the client from
   * NetworkModule using that PrefManager.
   */
  private OkHttpClient getOkHttpClient() {
    return NetworkModule_ProvideOkHttpClientFactory.proxyProvideOkHttpClient(networkModule,
            ApplicationModule_ProvidePrefManagerFactory.proxyProvidePrefManager(applicationModule));
  }

  /**
   * Relies on getOkHttpClient, so every ApiManager request also asks NetworkModule for a client
   * again.
   */
  private ApiManager getApiManager() {
    return NetworkModule_ProvideApiManagerFactory.proxyProvideApiManager(networkModule, getOkHttpClient());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
      // DoubleCheck keeps the first Bus the factory yields and returns it on every later get.
      this.provideBusProvider = DoubleCheck
              .provider(ApplicationModule_ProvideBusFactory.create(builder.applicationModule));
  }

  @Override
  public Context context() {
    return ApplicationModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(applicationModule);
  }

  @Override
  public Bus bus() {
    return provideBusProvider.get();
  }

  @Override
  public void inject(ChatUpdateService chatUpdateService) {
    injectChatUpdateService(chatUpdateService);
  }

  private ChatUpdateService injectChatUpdateService(ChatUpdateService instance) {
    // The Bus is the shared memoized one, while the ApiManager comes from a new getApiManager call
    // per injection.
    ChatUpdateService_MembersInjector.injectMBus(instance, provideBusProvider.get());
    ChatUpdateService_MembersInjector.injectMApiManager(instance, getApiManager());
    return instance;
  }

  @Override
  public App inject(App app) {
    // Returns the argument unchanged, performing no member injection on it.
    return app;
  }

  public static final class Builder {
    private ApplicationModule applicationModule;
    private NetworkModule networkModule;

    private Builder() {
    }

    public ApplicationComponent build() {
      // ApplicationModule has no default, so build throws IllegalStateException if
      // applicationModule was never called.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        // NetworkModule falls back to its no-argument constructor when none was supplied.
        this.networkModule = new NetworkModule();
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Rejects null at once, so a null module fails here rather than later in build.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder dataModule(DataModule dataModule) {
      Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}
