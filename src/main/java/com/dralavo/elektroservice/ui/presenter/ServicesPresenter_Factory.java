/*
 * Supplies ServicesPresenter instances to the dependency injector from an ApiManager provider and
 * a Bus provider. provideInstance calls the constructor with values drawn from both providers,
 * then assigns the base presenter's API manager field again with a further provider value. get
 * delegates to it; create just stores the providers, and newServicesPresenter builds directly from
 * plain values without the field step.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter_MembersInjector;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServicesPresenter_Factory implements Factory<ServicesPresenter> {
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<Bus> busProvider;

  public ServicesPresenter_Factory(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public ServicesPresenter get() {
    return provideInstance(apiManagerProvider, busProvider);
  }

  public static ServicesPresenter provideInstance(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    ServicesPresenter instance = new ServicesPresenter(apiManagerProvider.get(), busProvider.get());
    // Draws a second value from the provider, so whether it matches the constructor argument
    // depends on the provider's scope.
    BasePresenter_MembersInjector.injectMApiManager(instance, apiManagerProvider.get());
    return instance;
  }

  public static ServicesPresenter_Factory create(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    return new ServicesPresenter_Factory(apiManagerProvider, busProvider);
  }

  public static ServicesPresenter newServicesPresenter(ApiManager apiManager, Bus bus) {
    return new ServicesPresenter(apiManager, bus);
  }
}
