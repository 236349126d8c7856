/*
 * Dagger factory producing ProgramListPresenter from an ApiManager provider and a Bus provider.
 * get calls the static provideInstance, which constructs the presenter and then injects its
 * inherited ApiManager field. create wraps the two providers, and newProgramListPresenter uses
 * plain objects without the field injection.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter_MembersInjector;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramListPresenter_Factory implements Factory<ProgramListPresenter> {
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<Bus> busProvider;

  public ProgramListPresenter_Factory(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public ProgramListPresenter get() {
    return
        provideInstance(apiManagerProvider, busProvider);
  }

  /**
   * Construction and field injection each call the ApiManager provider separately. With an
   * unscoped provider, the presenter may end up holding two different ApiManager objects.
   */
  public static ProgramListPresenter provideInstance(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    ProgramListPresenter instance =
        new ProgramListPresenter(apiManagerProvider.get(), busProvider.get());
    BasePresenter_MembersInjector.injectMApiManager(instance, apiManagerProvider.get());
    return instance;
  }

  public static ProgramListPresenter_Factory create(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    return new ProgramListPresenter_Factory(apiManagerProvider, busProvider);
  }

  public static ProgramListPresenter newProgramListPresenter(ApiManager apiManager, Bus bus) {
    return new ProgramListPresenter(apiManager, bus);
  }
}
