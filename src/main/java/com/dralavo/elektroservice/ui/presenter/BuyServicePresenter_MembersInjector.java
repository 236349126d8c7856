/*
 * Dagger members injector for BuyServicePresenter. injectMembers fetches an ApiManager from the
 * stored provider on every call and hands it to BasePresenter_MembersInjector.injectMApiManager.
 * The Bus is left to the constructor.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyServicePresenter_MembersInjector implements MembersInjector<BuyServicePresenter> {
  private final Provider<ApiManager> mApiManagerProvider;

  public BuyServicePresenter_MembersInjector(Provider<ApiManager> mApiManagerProvider) {  
    this.mApiManagerProvider = mApiManagerProvider;
  }

  public static MembersInjector<BuyServicePresenter> create(Provider<ApiManager> mApiManagerProvider) {  
    return new BuyServicePresenter_MembersInjector(mApiManagerProvider);
  }

  @Override
  public void injectMembers(BuyServicePresenter instance) {  
    BasePresenter_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
  }
}
