/*
 * Builds NewsPresenter instances for Dagger from an ApiManager provider and an Otto Bus provider.
 * get passes both providers to the static provideInstance, which constructs the presenter and then
 * sets its inherited ApiManager field through BasePresenter_MembersInjector. create wraps a pair
 * of providers in a new factory. newNewsPresenter only calls the constructor, so a presenter built
 * that way skips the field step.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter_MembersInjector;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsPresenter_Factory implements Factory<NewsPresenter> {
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<Bus> busProvider;

  public NewsPresenter_Factory(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public NewsPresenter get() {
    return provideInstance(apiManagerProvider, busProvider);
  }

  public static NewsPresenter provideInstance(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    // The ApiManager provider is queried twice, here and on the next line; whether both calls give
    // the same instance depends on the provider's binding.
    NewsPresenter instance = new NewsPresenter(apiManagerProvider.get(), busProvider.get());
    BasePresenter_MembersInjector.injectMApiManager(instance, apiManagerProvider.get());
    return instance;
  }

  public static NewsPresenter_Factory create(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    return new NewsPresenter_Factory(apiManagerProvider, busProvider);
  }

  public static NewsPresenter newNewsPresenter(ApiManager apiManager, Bus bus) {
    return new NewsPresenter(apiManager, bus);
  }
}
