/*
 * Injects the inherited mApiManager field into an existing GetCallbackPresenter. Each
 * injectMembers call asks the stored provider for an ApiManager and passes it with the instance to
 * BasePresenter_MembersInjector. It sets neither the Bus nor mSendRequestSubscription.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetCallbackPresenter_MembersInjector
    implements MembersInjector<GetCallbackPresenter> {
  private final Provider<ApiManager> mApiManagerProvider;

  public GetCallbackPresenter_MembersInjector(Provider<ApiManager> mApiManagerProvider) {
    this.mApiManagerProvider = mApiManagerProvider;
  }

  public static MembersInjector<GetCallbackPresenter> create(
      Provider<ApiManager> mApiManagerProvider) {
    return new GetCallbackPresenter_MembersInjector(mApiManagerProvider);
  }

  /**
   * Never constructs a presenter, so apart from mApiManager the instance's fields stay as they
   * were.
   */
  @Override
  public void injectMembers(GetCallbackPresenter instance) {
    BasePresenter_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
  }
}
