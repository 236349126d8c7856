/*
 * Completes an existing RegistrationPresenter by setting one member, the base presenter's API
 * manager. injectMembers draws a value from the provider on every call, and create is a static
 * shorthand for the constructor. The bus and all other state are left as they are.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationPresenter_MembersInjector
    implements MembersInjector<RegistrationPresenter> {
  private final Provider<ApiManager> mApiManagerProvider;

  public RegistrationPresenter_MembersInjector(Provider<ApiManager> mApiManagerProvider) {
    this.mApiManagerProvider = mApiManagerProvider;
  }

  public static MembersInjector<RegistrationPresenter> create(
      Provider<ApiManager> mApiManagerProvider) {
    return new RegistrationPresenter_MembersInjector(mApiManagerProvider);
  }

  @Override
  public void injectMembers(RegistrationPresenter instance) {
    BasePresenter_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
  }
}
