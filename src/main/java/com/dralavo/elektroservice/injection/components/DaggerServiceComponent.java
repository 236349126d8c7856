/*
 * Implements ServiceComponent to inject UpdaterService. The Bus comes from the supplied
 * ApplicationComponent's bus(), so the service shares whatever Bus that component returns. The
 * ApiManager is built here from NetworkModule, with an OkHttpClient that receives a PrefManager
 * constructed in this class. Builder demands an ApplicationComponent and defaults NetworkModule
 * when absent. Nothing is cached, so each injection calls the client and ApiManager factories
 * again.
 */
package com.dralavo.elektroservice.injection.components;

import com.dralavo.elektroservice.injection.modules.DataModule;
import com.dralavo.elektroservice.injection.modules.NetworkModule;
import com.dralavo.elektroservice.injection.modules.NetworkModule_ProvideApiManagerFactory;
import com.dralavo.elektroservice.injection.modules.NetworkModule_ProvideOkHttpClientFactory;
import com.dralavo.elektroservice.manager.PrefManager;
import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.service.UpdaterService;
import com.dralavo.elektroservice.service.UpdaterService_MembersInjector;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class DaggerServiceComponent implements ServiceComponent {
  private NetworkModule networkModule;

    private ApplicationComponent applicationComponent;

  private DaggerServiceComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    this.networkModule = builder.networkModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  private OkHttpClient getOkHttpClient() {
    // Constructs a PrefManager directly on every call, independent of any instance the application
    // component holds.
    return NetworkModule_ProvideOkHttpClientFactory.proxyProvideOkHttpClient(networkModule, new PrefManager());
  }

  private ApiManager getApiManager() {
    return NetworkModule_ProvideApiManagerFactory.proxyProvideApiManager(networkModule, getOkHttpClient());
  }

  @Override
  public void inject(UpdaterService updaterService) {
    injectUpdaterService(updaterService);
  }

  private UpdaterService injectUpdaterService(UpdaterService instance) {
    // Component provision methods may not return null, so a null Bus from bus() throws
    // NullPointerException with this message.
    UpdaterService_MembersInjector.injectMBus(instance, Preconditions.checkNotNull(applicationComponent.bus(), "Cannot return null from a non-@Nullable component method"));
    UpdaterService_MembersInjector.injectMApiManager(instance, getApiManager());
    return instance;
  }

  public static final class Builder {
    private NetworkModule networkModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public ServiceComponent build() {
      // A missing NetworkModule gets a default, but a missing ApplicationComponent is an error
      // because the Bus has no other source.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerServiceComponent(this);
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

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
