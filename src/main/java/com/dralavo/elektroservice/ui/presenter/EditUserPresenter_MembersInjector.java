/*
 * Dagger members injector for EditUserPresenter. injectMembers sets only the ApiManager field
 * inherited from BasePresenter, taking a value from the provider on each call.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditUserPresenter_MembersInjector
    implements MembersInjector<EditUserPresenter> {
  private final Provider<ApiManager> mApiManagerProvider;

  public EditUserPresenter_MembersInjector(Provider<ApiManager> mApiManagerProvider) {
    this.mApiManagerProvider = mApiManagerProvider;
  }

  public static MembersInjector<EditUserPresenter> create(
      Provider<ApiManager> mApiManagerProvider) {
    return new EditUserPresenter_MembersInjector(mApiManagerProvider);
  }

  @Override
  public void injectMembers(EditUserPresenter instance) {
    BasePresenter_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
  }
}
