/*
 * Creates GetCallbackPresenter instances for Dagger. get() resolves an ApiManager and a Bus from
 * the stored providers, passes them to the constructor, and then sets the inherited mApiManager
 * field via BasePresenter_MembersInjector with another provider call. create() only wraps the
 * providers, so nothing is resolved until get(). newGetCallbackPresenter builds from the given
 * objects without the field step.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter_MembersInjector;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCallbackPresenter_Factory implements Factory<GetCallbackPresenter> {
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<Bus> busProvider;

  public GetCallbackPresenter_Factory(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public GetCallbackPresenter get() {
    return provideInstance(apiManagerProvider, busProvider);
  }

  /**
   * Construction has to come first because field injection needs an existing instance. Each call
   * returns a new presenter.
   */
  public static GetCallbackPresenter provideInstance(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    GetCallbackPresenter instance =
        new GetCallbackPresenter(apiManagerProvider.get(), busProvider.get());
    BasePresenter_MembersInjector.injectMApiManager(instance, apiManagerProvider.get());
    return instance;
  }

  public static GetCallbackPresenter_Factory create(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    return new GetCallbackPresenter_Factory(apiManagerProvider, busProvider);
  }

  public static GetCallbackPresenter newGetCallbackPresenter(ApiManager apiManager, Bus bus) {
    return new GetCallbackPresenter(apiManager, bus);
  }
}
