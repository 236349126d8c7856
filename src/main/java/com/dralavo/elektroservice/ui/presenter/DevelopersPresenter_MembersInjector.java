/*
 * Dagger members injector for DevelopersPresenter. Its only work is to set the ApiManager field
 * inherited from BasePresenter, reading the provider each time injectMembers runs.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevelopersPresenter_MembersInjector
    implements MembersInjector<DevelopersPresenter> {
  private final Provider<ApiManager> mApiManagerProvider;

  public DevelopersPresenter_MembersInjector(Provider<ApiManager> mApiManagerProvider) {
    this.mApiManagerProvider = mApiManagerProvider;
  }

  public static MembersInjector<DevelopersPresenter> create(
      Provider<ApiManager> mApiManagerProvider) {
    return new DevelopersPresenter_MembersInjector(mApiManagerProvider);
  }

  @Override
  public void injectMembers(DevelopersPresenter instance) {
    BasePresenter_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
  }
}
