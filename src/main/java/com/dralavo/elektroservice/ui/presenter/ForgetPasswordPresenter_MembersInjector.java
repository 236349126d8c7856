/*
 * Fills the inherited mApiManager field of an already built ForgetPasswordPresenter. On each
 * injectMembers call it takes an ApiManager from the stored provider and hands it with the
 * instance to BasePresenter_MembersInjector. The Bus is not touched here.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordPresenter_MembersInjector
    implements MembersInjector<ForgetPasswordPresenter> {
  private final Provider<ApiManager> mApiManagerProvider;

  public ForgetPasswordPresenter_MembersInjector(Provider<ApiManager> mApiManagerProvider) {
    this.mApiManagerProvider = mApiManagerProvider;
  }

  public static MembersInjector<ForgetPasswordPresenter> create(
      Provider<ApiManager> mApiManagerProvider) {
    return new ForgetPasswordPresenter_MembersInjector(mApiManagerProvider);
  }

  /**
   * Never calls the constructor. Applying it again to the same instance replaces mApiManager with
   * a fresh provider result.
   */
  @Override
  public void injectMembers(ForgetPasswordPresenter instance) {
    BasePresenter_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
  }
}
