/*
 * Implements Dagger's MembersInjector for HomeFragmentPresenter. injectMembers sets only the
 * ApiManager field declared in BasePresenter, passing a value fetched from the provider on each
 * call to BasePresenter_MembersInjector. It never constructs a presenter; it fills in an instance
 * created elsewhere.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragmentPresenter_MembersInjector
    implements MembersInjector<HomeFragmentPresenter> {
  private final Provider<ApiManager> mApiManagerProvider;

  public HomeFragmentPresenter_MembersInjector(Provider<ApiManager> mApiManagerProvider) {
    this.mApiManagerProvider = mApiManagerProvider;
  }

  public static MembersInjector<HomeFragmentPresenter> create(
      Provider<ApiManager> mApiManagerProvider) {
    return new HomeFragmentPresenter_MembersInjector(mApiManagerProvider);
  }

  @Override
  public void injectMembers(HomeFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
  }
}
