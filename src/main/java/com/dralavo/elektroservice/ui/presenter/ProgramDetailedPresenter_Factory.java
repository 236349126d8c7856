/*
 * Dagger factory that turns an ApiManager provider and a Bus provider into
 * ProgramDetailedPresenter instances. get delegates to the static provideInstance, which
 * constructs the presenter and then injects its inherited ApiManager field. create builds a
 * factory from two providers, while newProgramDetailedPresenter constructs from plain objects and
 * skips the field step.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter_MembersInjector;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramDetailedPresenter_Factory implements Factory<ProgramDetailedPresenter> {
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<Bus> busProvider;

  public ProgramDetailedPresenter_Factory(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public ProgramDetailedPresenter get() {
    return
        provideInstance(apiManagerProvider, busProvider);
  }

  /**
   * The field injection happens after construction, with its own call to the ApiManager provider.
   * Whether that returns the object already given to the constructor depends on the provider's
   * scope.
   */
  public static ProgramDetailedPresenter provideInstance(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    ProgramDetailedPresenter instance =
        new ProgramDetailedPresenter(apiManagerProvider.get(), busProvider.get());
    BasePresenter_MembersInjector.injectMApiManager(instance, apiManagerProvider.get());
    return instance;
  }

  public static ProgramDetailedPresenter_Factory create(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    return new ProgramDetailedPresenter_Factory(apiManagerProvider, busProvider);
  }

  public static ProgramDetailedPresenter newProgramDetailedPresenter(
      ApiManager apiManager, Bus bus) {
    return new ProgramDetailedPresenter(apiManager, bus);
  }
}
