/*
 * Dagger factory for ProfilePresenter. get forwards to the static provideInstance, which builds
 * the presenter from both providers and then sets its inherited ApiManager field. create wraps the
 * providers, and newProfilePresenter builds from plain objects without that field step.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter_MembersInjector;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<Bus> busProvider;

  public ProfilePresenter_Factory(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public ProfilePresenter get() {
    return
        provideInstance(apiManagerProvider, busProvider);
  }

  /**
   * The constructor runs before the field injection, and each step makes its own get call on the
   * ApiManager provider. Whether the two calls yield one object depends on the provider's scope.
   */
  public static ProfilePresenter provideInstance(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    ProfilePresenter instance =
        new ProfilePresenter(apiManagerProvider.get(), busProvider.get());
    BasePresenter_MembersInjector.injectMApiManager(instance, apiManagerProvider.get());
    return instance;
  }

  public static ProfilePresenter_Factory create(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    return new ProfilePresenter_Factory(apiManagerProvider, busProvider);
  }

  public static ProfilePresenter newProfilePresenter(ApiManager apiManager, Bus bus) {
    return new ProfilePresenter(apiManager, bus);
  }
}
