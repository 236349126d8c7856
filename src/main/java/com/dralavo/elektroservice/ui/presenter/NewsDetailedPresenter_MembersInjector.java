/*
 * Lets Dagger fill the ApiManager field that NewsDetailedPresenter inherits from BasePresenter on
 * an existing instance. create wraps the provider. Each injectMembers call pulls one ApiManager
 * from that provider and passes it to BasePresenter_MembersInjector, which sets the field.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsDetailedPresenter_MembersInjector implements MembersInjector<NewsDetailedPresenter> {
  private final Provider<ApiManager> mApiManagerProvider;

  public NewsDetailedPresenter_MembersInjector(Provider<ApiManager> mApiManagerProvider) {
    this.mApiManagerProvider = mApiManagerProvider;
  }

  public static MembersInjector<NewsDetailedPresenter> create(
      Provider<ApiManager> mApiManagerProvider) {
    return new NewsDetailedPresenter_MembersInjector(mApiManagerProvider);
  }

  @Override
  public void injectMembers(NewsDetailedPresenter instance) {
    BasePresenter_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
  }
}
