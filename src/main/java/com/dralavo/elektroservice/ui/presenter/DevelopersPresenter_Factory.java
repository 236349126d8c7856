/*
 * Dagger factory for DevelopersPresenter. get builds a new instance on every call from the
 * ApiManager and Bus providers, then injects BasePresenter's ApiManager field. The static create
 * and newDevelopersPresenter helpers cover building without a factory instance.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter_MembersInjector;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevelopersPresenter_Factory implements Factory<DevelopersPresenter> {
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<Bus> busProvider;

  public DevelopersPresenter_Factory(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public DevelopersPresenter get() {
    return provideInstance(apiManagerProvider, busProvider);
  }

  /**
   * Calls apiManagerProvider.get twice, for the constructor and for the field; the provider's
   * scope decides whether these are the same object.
   */
  public static DevelopersPresenter provideInstance(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    DevelopersPresenter instance =
        new DevelopersPresenter(apiManagerProvider.get(), busProvider.get());
    BasePresenter_MembersInjector.injectMApiManager(instance, apiManagerProvider.get());
    return instance;
  }

  public static DevelopersPresenter_Factory create(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    return new DevelopersPresenter_Factory(apiManagerProvider, busProvider);
  }

  /**
   * Constructs directly from the given values and skips the field injection.
   */
  public static DevelopersPresenter newDevelopersPresenter(ApiManager apiManager, Bus bus) {
    return new DevelopersPresenter(apiManager, bus);
  }
}
