/*
 * Supplies RegistrationPresenter instances to the dependency injector from two providers, one for
 * ApiManager and one for Bus. get delegates to provideInstance, which builds through the
 * constructor and then sets the base presenter's API manager field again through
 * BasePresenter_MembersInjector. create only wraps the providers, and newRegistrationPresenter
 * takes plain values and skips the field step.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter_MembersInjector;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationPresenter_Factory implements Factory<RegistrationPresenter> {
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<Bus> busProvider;

  public RegistrationPresenter_Factory(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public RegistrationPresenter get() {
    return provideInstance(apiManagerProvider, busProvider);
  }

  public static RegistrationPresenter provideInstance(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    RegistrationPresenter instance =
        new RegistrationPresenter(apiManagerProvider.get(), busProvider.get());
    // Asks the provider a second time, so whether the field holds the same ApiManager as the
    // constructor argument depends on the provider's scope.
    BasePresenter_MembersInjector.injectMApiManager(instance, apiManagerProvider.get());
    return instance;
  }

  public static RegistrationPresenter_Factory create(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    return new RegistrationPresenter_Factory(apiManagerProvider, busProvider);
  }

  public static RegistrationPresenter newRegistrationPresenter(ApiManager apiManager, Bus bus) {
    return new RegistrationPresenter(apiManager, bus);
  }
}
