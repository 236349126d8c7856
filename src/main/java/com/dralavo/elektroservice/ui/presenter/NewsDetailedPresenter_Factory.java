/*
 * Builds NewsDetailedPresenter instances for Dagger from an ApiManager provider and an Otto Bus
 * provider. get hands both providers to the static provideInstance, which constructs the presenter
 * and then sets its inherited ApiManager field through BasePresenter_MembersInjector, so
 * construction always precedes field injection. create wraps a pair of providers in a new factory.
 * newNewsDetailedPresenter builds one from ready values without that field step.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter_MembersInjector;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsDetailedPresenter_Factory implements Factory<NewsDetailedPresenter> {
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<Bus> busProvider;

  public NewsDetailedPresenter_Factory(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public NewsDetailedPresenter get() {
    return provideInstance(apiManagerProvider, busProvider);
  }

  public static NewsDetailedPresenter provideInstance(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    // apiManagerProvider.get is called here and again below; whether both return the same
    // ApiManager depends on how the provider is bound.
    NewsDetailedPresenter instance = new NewsDetailedPresenter(apiManagerProvider.get(), busProvider.get());
    // Runs after the constructor, so the inherited field ends up holding this provider result.
    BasePresenter_MembersInjector.injectMApiManager(instance, apiManagerProvider.get());
    return instance;
  }

  public static NewsDetailedPresenter_Factory create(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    return new NewsDetailedPresenter_Factory(apiManagerProvider, busProvider);
  }

  public static NewsDetailedPresenter newNewsDetailedPresenter(ApiManager apiManager, Bus bus) {
    return new NewsDetailedPresenter(apiManager, bus);
  }
}
