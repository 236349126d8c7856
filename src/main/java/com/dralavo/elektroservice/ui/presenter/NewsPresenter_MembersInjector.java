/*
 * Lets Dagger fill the ApiManager field that NewsPresenter inherits from BasePresenter on an
 * existing instance. create wraps the provider. Each injectMembers call takes one ApiManager from
 * it and passes it to BasePresenter_MembersInjector to set the field.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsPresenter_MembersInjector implements MembersInjector<NewsPresenter> {
  private final Provider<ApiManager> mApiManagerProvider;

  public NewsPresenter_MembersInjector(Provider<ApiManager> mApiManagerProvider) {
    this.mApiManagerProvider = mApiManagerProvider;
  }

  public static MembersInjector<NewsPresenter> create(Provider<ApiManager> mApiManagerProvider) {
    return new NewsPresenter_MembersInjector(mApiManagerProvider);
  }

  @Override
  public void injectMembers(NewsPresenter instance) {
    BasePresenter_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
  }
}
