/*
 * Lets Dagger fill the ApiManager field that HowItWorkPresenter inherits from BasePresenter on an
 * existing instance. create wraps the provider. Each injectMembers call pulls one ApiManager from
 * that provider and passes it to BasePresenter_MembersInjector, which sets the field.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HowItWorkPresenter_MembersInjector implements MembersInjector<HowItWorkPresenter> {
  private final Provider<ApiManager> mApiManagerProvider;

  public HowItWorkPresenter_MembersInjector(Provider<ApiManager> mApiManagerProvider) {
    this.mApiManagerProvider = mApiManagerProvider;
  }

  public static MembersInjector<HowItWorkPresenter> create(
      Provider<ApiManager> mApiManagerProvider) {
    return new HowItWorkPresenter_MembersInjector(mApiManagerProvider);
  }

  @Override
  public void injectMembers(HowItWorkPresenter instance) {
    BasePresenter_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
  }
}
