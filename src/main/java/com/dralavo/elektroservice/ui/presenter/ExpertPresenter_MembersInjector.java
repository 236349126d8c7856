/*
 * Dagger members injector for ExpertPresenter. Its single job is to fill the ApiManager field
 * declared on BasePresenter, reading the provider each time injectMembers runs.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpertPresenter_MembersInjector implements MembersInjector<ExpertPresenter> {
  private final Provider<ApiManager> mApiManagerProvider;

  public ExpertPresenter_MembersInjector(Provider<ApiManager> mApiManagerProvider) {
    this.mApiManagerProvider = mApiManagerProvider;
  }

  public static MembersInjector<ExpertPresenter> create(Provider<ApiManager> mApiManagerProvider) {
    return new ExpertPresenter_MembersInjector(mApiManagerProvider);
  }

  @Override
  public void injectMembers(ExpertPresenter instance) {
    BasePresenter_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
  }
}
