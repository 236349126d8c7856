/*
 * Builds a ForgetPasswordPresenter for Dagger. get() takes an ApiManager and a Bus from the stored
 * providers and calls the constructor. It then sets the inherited mApiManager field through
 * BasePresenter_MembersInjector, using a second call to the ApiManager provider.
 * newForgetPasswordPresenter uses the given objects directly and skips that field step.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter_MembersInjector;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPasswordPresenter_Factory implements Factory<ForgetPasswordPresenter> {
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<Bus> busProvider;

  public ForgetPasswordPresenter_Factory(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public ForgetPasswordPresenter get() {
    return provideInstance(apiManagerProvider, busProvider);
  }

  public static ForgetPasswordPresenter provideInstance(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    ForgetPasswordPresenter instance =
        new ForgetPasswordPresenter(apiManagerProvider.get(), busProvider.get());
    // Field injection can only run once the instance exists. It asks the provider again rather
    // than reusing the constructor argument.
    BasePresenter_MembersInjector.injectMApiManager(instance, apiManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers, so nothing is resolved until get(); each get() returns a new
   * presenter.
   */
  public static ForgetPasswordPresenter_Factory create(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    return new ForgetPasswordPresenter_Factory(apiManagerProvider, busProvider);
  }

  public static ForgetPasswordPresenter newForgetPasswordPresenter(ApiManager apiManager, Bus bus) {
    return new ForgetPasswordPresenter(apiManager, bus);
  }
}
