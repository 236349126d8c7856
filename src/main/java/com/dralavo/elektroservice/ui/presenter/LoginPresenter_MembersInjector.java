/*
 * Lets Dagger fill the ApiManager field that LoginPresenter inherits from BasePresenter on an
 * existing instance. create wraps the provider. Each injectMembers call takes one ApiManager from
 * it and passes it to BasePresenter_MembersInjector to set the field.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<ApiManager> mApiManagerProvider;

  public LoginPresenter_MembersInjector(Provider<ApiManager> mApiManagerProvider) {
    this.mApiManagerProvider = mApiManagerProvider;
  }

  public static MembersInjector<LoginPresenter> create(Provider<ApiManager> mApiManagerProvider) {
    return new LoginPresenter_MembersInjector(mApiManagerProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    BasePresenter_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
  }
}
