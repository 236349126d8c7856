/*
 * Completes an existing ServicesPresenter by assigning the base presenter's API manager through
 * BasePresenter_MembersInjector, with a value taken from the provider on each injectMembers call.
 * create is a static shorthand for the constructor. The bus and request state are not touched.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServicesPresenter_MembersInjector
    implements MembersInjector<ServicesPresenter> {
  private final Provider<ApiManager> mApiManagerProvider;

  public ServicesPresenter_MembersInjector(Provider<ApiManager> mApiManagerProvider) {
    this.mApiManagerProvider = mApiManagerProvider;
  }

  public static MembersInjector<ServicesPresenter> create(Provider<ApiManager> mApiManagerProvider) {
    return new ServicesPresenter_MembersInjector(mApiManagerProvider);
  }

  @Override
  public void injectMembers(ServicesPresenter instance) {
    BasePresenter_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
  }
}
