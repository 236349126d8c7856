/*
 * Completes an existing UtilityPresenter: injectMembers sets only the base presenter's API
 * manager, drawing from the provider on each call. create is a static shorthand for the
 * constructor, and the presenter's bus is left unchanged.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UtilityPresenter_MembersInjector implements MembersInjector<UtilityPresenter> {
  private final Provider<ApiManager> mApiManagerProvider;

  public UtilityPresenter_MembersInjector(Provider<ApiManager> mApiManagerProvider) {
    this.mApiManagerProvider = mApiManagerProvider;
  }

  public static MembersInjector<UtilityPresenter> create(Provider<ApiManager> mApiManagerProvider) {
    return new UtilityPresenter_MembersInjector(mApiManagerProvider);
  }

  @Override
  public void injectMembers(UtilityPresenter instance) {
    BasePresenter_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
  }
}
