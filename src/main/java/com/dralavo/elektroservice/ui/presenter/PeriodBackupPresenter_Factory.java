/*
 * Dagger factory that builds PeriodBackupPresenter from an ApiManager provider and a Bus provider.
 * get delegates to the static provideInstance, which constructs the presenter and then injects its
 * inherited ApiManager field. create wraps two providers in a new factory, while
 * newPeriodBackupPresenter takes plain objects and skips the field injection.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter_MembersInjector;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PeriodBackupPresenter_Factory implements Factory<PeriodBackupPresenter> {
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<Bus> busProvider;

  public PeriodBackupPresenter_Factory(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public PeriodBackupPresenter get() {
    return
        provideInstance(apiManagerProvider, busProvider);
  }

  /**
   * The ApiManager provider is asked twice, once for the constructor and once for the field.
   * Whether both calls return the same object depends on how that provider is scoped.
   */
  public static PeriodBackupPresenter provideInstance(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    PeriodBackupPresenter instance =
        new PeriodBackupPresenter(apiManagerProvider.get(), busProvider.get());
    BasePresenter_MembersInjector.injectMApiManager(instance, apiManagerProvider.get());
    return instance;
  }

  public static PeriodBackupPresenter_Factory create(
      Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {
    return new PeriodBackupPresenter_Factory(apiManagerProvider, busProvider);
  }

  public static PeriodBackupPresenter newPeriodBackupPresenter(
      ApiManager apiManager, Bus bus) {
    return new PeriodBackupPresenter(apiManager, bus);
  }
}
