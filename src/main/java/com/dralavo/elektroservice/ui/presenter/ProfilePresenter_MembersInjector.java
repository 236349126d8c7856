/*
 * Sets the ApiManager field that ProfilePresenter inherits from BasePresenter on an existing
 * instance, through BasePresenter_MembersInjector.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfilePresenter_MembersInjector implements MembersInjector<ProfilePresenter> {
  private final Provider<ApiManager> mApiManagerProvider;

  public ProfilePresenter_MembersInjector(Provider<ApiManager> mApiManagerProvider) {
    this.mApiManagerProvider = mApiManagerProvider;
  }

  public static MembersInjector<ProfilePresenter> create(
      Provider<ApiManager> mApiManagerProvider) {
    return new ProfilePresenter_MembersInjector(mApiManagerProvider);
  }

  /**
   * The provider is queried on every call, so repeated injection may set a different ApiManager,
   * depending on how the provider is scoped.
   */
  @Override
  public void injectMembers(ProfilePresenter instance) {
    BasePresenter_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
  }
}
