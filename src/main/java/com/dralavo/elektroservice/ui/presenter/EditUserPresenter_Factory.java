/*
 * Dagger factory for EditUserPresenter. Each get call constructs a new presenter from the
 * ApiManager and Bus providers, then sets BasePresenter's ApiManager field through the members
 * injector. The static helpers create a factory or a bare presenter.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter_MembersInjector;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditUserPresenter_Factory implements Factory<EditUserPresenter> {
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<Bus> busProvider;

  public EditUserPresenter_Factory(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public EditUserPresenter get() {
    return provideInstance(apiManagerProvider, busProvider);
  }

  /**
   * Uses two separate apiManagerProvider.get calls, one for the constructor and one for the field;
   * the provider's scope decides whether they match.
   */
  public static EditUserPresenter provideInstance(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    EditUserPresenter instance =
        new EditUserPresenter(apiManagerProvider.get(), busProvider.get());
    BasePresenter_MembersInjector.injectMApiManager(instance, apiManagerProvider.get());
    return instance;
  }

  public static EditUserPresenter_Factory create(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    return new EditUserPresenter_Factory(apiManagerProvider, busProvider);
  }

  /**
   * Builds the presenter from the given values and performs no field injection.
   */
  public static EditUserPresenter newEditUserPresenter(ApiManager apiManager, Bus bus) {
    return new EditUserPresenter(apiManager, bus);
  }
}
