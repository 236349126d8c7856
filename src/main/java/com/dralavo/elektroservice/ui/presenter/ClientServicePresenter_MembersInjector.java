/*
 * Dagger members injector for ClientServicePresenter. injectMembers fills only the ApiManager
 * field declared on BasePresenter, reading the provider each time it runs and leaving the Bus
 * untouched.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientServicePresenter_MembersInjector
    implements MembersInjector<ClientServicePresenter> {
  private final Provider<ApiManager> mApiManagerProvider;

  public ClientServicePresenter_MembersInjector(Provider<ApiManager> mApiManagerProvider) {
    this.mApiManagerProvider = mApiManagerProvider;
  }

  public static MembersInjector<ClientServicePresenter> create(
      Provider<ApiManager> mApiManagerProvider) {
    return new ClientServicePresenter_MembersInjector(mApiManagerProvider);
  }

  @Override
  public void injectMembers(ClientServicePresenter instance) {
    // Delegates to the base class injector, so the field and its handling belong to BasePresenter.
    BasePresenter_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
  }
}
