/*
 * Builds LoginPresenter instances for Dagger from an ApiManager provider and an Otto Bus provider.
 * get passes both providers to the static provideInstance, which constructs the presenter and then
 * sets its inherited ApiManager field through BasePresenter_MembersInjector. create wraps a pair
 * of providers in a new factory. newLoginPresenter only calls the constructor, so a presenter
 * built that way skips the field step.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter_MembersInjector;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<Bus> busProvider;

  public LoginPresenter_Factory(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public LoginPresenter get() {
    return provideInstance(apiManagerProvider, busProvider);
  }

  public static LoginPresenter provideInstance(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    // The ApiManager provider is queried twice, here and on the next line; whether both calls give
    // the same instance depends on the provider's binding.
    LoginPresenter instance = new LoginPresenter(apiManagerProvider.get(), busProvider.get());
    BasePresenter_MembersInjector.injectMApiManager(instance, apiManagerProvider.get());
    return instance;
  }

  public static LoginPresenter_Factory create(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    return new LoginPresenter_Factory(apiManagerProvider, busProvider);
  }

  public static LoginPresenter newLoginPresenter(ApiManager apiManager, Bus bus) {
    return new LoginPresenter(apiManager, bus);
  }
}
