/*
 * Injects the ApiManager field that ProgramDetailedPresenter inherits from BasePresenter into an
 * instance that already exists, delegating the assignment to BasePresenter_MembersInjector.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgramDetailedPresenter_MembersInjector
    implements MembersInjector<ProgramDetailedPresenter> {
  private final Provider<ApiManager> mApiManagerProvider;

  public ProgramDetailedPresenter_MembersInjector(Provider<ApiManager> mApiManagerProvider) {
    this.mApiManagerProvider = mApiManagerProvider;
  }

  public static MembersInjector<ProgramDetailedPresenter> create(
      Provider<ApiManager> mApiManagerProvider) {
    return new ProgramDetailedPresenter_MembersInjector(mApiManagerProvider);
  }

  /**
   * Each call asks the provider for an ApiManager again, so injecting the same instance twice may
   * set a different object, depending on scope.
   */
  @Override
  public void injectMembers(ProgramDetailedPresenter instance) {
    BasePresenter_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
  }
}
