/*
 * Sets the ApiManager field that PeriodBackupPresenter inherits from BasePresenter on an instance
 * that is already built, by delegating to BasePresenter_MembersInjector.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PeriodBackupPresenter_MembersInjector
    implements MembersInjector<PeriodBackupPresenter> {
  private final Provider<ApiManager> mApiManagerProvider;

  public PeriodBackupPresenter_MembersInjector(Provider<ApiManager> mApiManagerProvider) {
    this.mApiManagerProvider = mApiManagerProvider;
  }

  public static MembersInjector<PeriodBackupPresenter> create(
      Provider<ApiManager> mApiManagerProvider) {
    return new PeriodBackupPresenter_MembersInjector(mApiManagerProvider);
  }

  /**
   * Each call asks the provider for an ApiManager afresh, so injecting the same instance again may
   * set a different object, depending on the provider's scope.
   */
  @Override
  public void injectMembers(PeriodBackupPresenter instance) {
    BasePresenter_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
  }
}
