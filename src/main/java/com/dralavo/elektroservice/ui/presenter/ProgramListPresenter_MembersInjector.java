/*
 * Sets the ApiManager field that ProgramListPresenter inherits from BasePresenter on an instance
 * that is already built, by delegating to BasePresenter_MembersInjector.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgramListPresenter_MembersInjector
    implements MembersInjector<ProgramListPresenter> {
  private final Provider<ApiManager> mApiManagerProvider;

  public ProgramListPresenter_MembersInjector(Provider<ApiManager> mApiManagerProvider) {
    this.mApiManagerProvider = mApiManagerProvider;
  }

  public static MembersInjector<ProgramListPresenter> create(
      Provider<ApiManager> mApiManagerProvider) {
    return new ProgramListPresenter_MembersInjector(mApiManagerProvider);
  }

  /**
   * The provider is asked on each call, so repeated injection may assign a different ApiManager,
   * depending on how the provider is scoped.
   */
  @Override
  public void injectMembers(ProgramListPresenter instance) {
    BasePresenter_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
  }
}
