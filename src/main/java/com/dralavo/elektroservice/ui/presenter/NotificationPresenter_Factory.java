/*
 * Builds NotificationPresenter instances for Dagger from an ApiManager provider and an Otto Bus
 * provider. get hands both providers to the static provideInstance, which constructs the presenter
 * and then sets its inherited ApiManager field through BasePresenter_MembersInjector, so
 * construction always comes before field injection. create wraps a pair of providers in a new
 * factory. newNotificationPresenter builds a presenter from ready values without that field step.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter_MembersInjector;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationPresenter_Factory implements Factory<NotificationPresenter> {
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<Bus> busProvider;

  public NotificationPresenter_Factory(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public NotificationPresenter get() {
    return provideInstance(apiManagerProvider, busProvider);
  }

  public static NotificationPresenter provideInstance(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    // apiManagerProvider.get is called once here and again below; whether both calls return the
    // same ApiManager depends on how that provider is bound.
    NotificationPresenter instance = new NotificationPresenter(apiManagerProvider.get(), busProvider.get());
    // Runs after the constructor, so the inherited field ends up holding this provider result.
    BasePresenter_MembersInjector.injectMApiManager(instance, apiManagerProvider.get());
    return instance;
  }

  public static NotificationPresenter_Factory create(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    return new NotificationPresenter_Factory(apiManagerProvider, busProvider);
  }

  public static NotificationPresenter newNotificationPresenter(ApiManager apiManager, Bus bus) {
    return new NotificationPresenter(apiManager, bus);
  }
}
