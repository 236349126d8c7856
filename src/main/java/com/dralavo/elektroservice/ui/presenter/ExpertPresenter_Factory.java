/*
 * Dagger factory for ExpertPresenter. get builds a new instance on every call from the ApiManager
 * and Bus providers, then injects BasePresenter's ApiManager field. The static create and
 * newExpertPresenter helpers build without a factory instance.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter_MembersInjector;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpertPresenter_Factory implements Factory<ExpertPresenter> {
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<Bus> busProvider;

  public ExpertPresenter_Factory(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public ExpertPresenter get() {
    return provideInstance(apiManagerProvider, busProvider);
  }

  /**
   * Reads apiManagerProvider twice, for the constructor and for the field; whether both are the
   * same object depends on the provider's scope.
   */
  public static ExpertPresenter provideInstance(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    ExpertPresenter instance = new ExpertPresenter(apiManagerProvider.get(), busProvider.get());
    BasePresenter_MembersInjector.injectMApiManager(instance, apiManagerProvider.get());
    return instance;
  }

  public static ExpertPresenter_Factory create(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    return new ExpertPresenter_Factory(apiManagerProvider, busProvider);
  }

  /**
   * Constructs from the given values only, without the field injection done in provideInstance.
   */
  public static ExpertPresenter newExpertPresenter(ApiManager apiManager, Bus bus) {
    return new ExpertPresenter(apiManager, bus);
  }
}
