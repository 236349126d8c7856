/*
 * Supplies UtilityPresenter instances to the dependency injector. The constructor gets values from
 * the ApiManager and Bus providers, and then provideInstance assigns the base presenter's API
 * manager field once more with a fresh provider value. get goes through provideInstance; create
 * wraps the two providers, and newUtilityPresenter builds from given values only, without the
 * field assignment.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter_MembersInjector;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UtilityPresenter_Factory implements Factory<UtilityPresenter> {
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<Bus> busProvider;

  public UtilityPresenter_Factory(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public UtilityPresenter get() {
    return provideInstance(apiManagerProvider, busProvider);
  }

  public static UtilityPresenter provideInstance(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    UtilityPresenter instance = new UtilityPresenter(apiManagerProvider.get(), busProvider.get());
    // A second provider call; whether it returns the constructor's ApiManager depends on the
    // provider's scope.
    BasePresenter_MembersInjector.injectMApiManager(instance, apiManagerProvider.get());
    return instance;
  }

  public static UtilityPresenter_Factory create(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    return new UtilityPresenter_Factory(apiManagerProvider, busProvider);
  }

  public static UtilityPresenter newUtilityPresenter(ApiManager apiManager, Bus bus) {
    return new UtilityPresenter(apiManager, bus);
  }
}
