/*
 * Dagger factory that builds a ClientServicePresenter from an ApiManager provider and a Bus
 * provider. Each get call creates a new presenter: it passes both values to the constructor and
 * then sets BasePresenter's ApiManager field through the members injector.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter_MembersInjector;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientServicePresenter_Factory implements Factory<ClientServicePresenter> {
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<Bus> busProvider;

  public ClientServicePresenter_Factory(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public ClientServicePresenter get() {
    return provideInstance(apiManagerProvider, busProvider);
  }

  /**
   * Reads apiManagerProvider twice, once for the constructor and once for field injection; whether
   * both reads return the same object depends on the provider's scope.
   */
  public static ClientServicePresenter provideInstance(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    ClientServicePresenter instance =
        new ClientServicePresenter(apiManagerProvider.get(), busProvider.get());
    BasePresenter_MembersInjector.injectMApiManager(instance, apiManagerProvider.get());
    return instance;
  }

  public static ClientServicePresenter_Factory create(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    return new ClientServicePresenter_Factory(apiManagerProvider, busProvider);
  }

  /**
   * Builds the presenter from the given values only, without the field injection that
   * provideInstance performs.
   */
  public static ClientServicePresenter newClientServicePresenter(
      ApiManager apiManager, Bus bus) {
    return new ClientServicePresenter(apiManager, bus);
  }
}
