/*
 * Builds HowItWorkPresenter instances for Dagger from two providers, one for ApiManager and one
 * for the Otto Bus. get hands both providers to the static provideInstance, which first constructs
 * the presenter and then sets the ApiManager field it inherits from BasePresenter through
 * BasePresenter_MembersInjector. create wraps a pair of providers in a new factory.
 * newHowItWorkPresenter builds a presenter from ready values and skips the field step.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter_MembersInjector;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HowItWorkPresenter_Factory implements Factory<HowItWorkPresenter> {
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<Bus> busProvider;

  public HowItWorkPresenter_Factory(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public HowItWorkPresenter get() {
    return provideInstance(apiManagerProvider, busProvider);
  }

  public static HowItWorkPresenter provideInstance(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    // apiManagerProvider.get is called once here and once more below; whether both calls return
    // the same ApiManager depends on how that provider is bound.
    HowItWorkPresenter instance = new HowItWorkPresenter(apiManagerProvider.get(), busProvider.get());
    // Runs after the constructor, so the inherited field ends up holding this provider result.
    BasePresenter_MembersInjector.injectMApiManager(instance, apiManagerProvider.get());
    return instance;
  }

  public static HowItWorkPresenter_Factory create(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    return new HowItWorkPresenter_Factory(apiManagerProvider, busProvider);
  }

  public static HowItWorkPresenter newHowItWorkPresenter(ApiManager apiManager, Bus bus) {
    return new HowItWorkPresenter(apiManager, bus);
  }
}
