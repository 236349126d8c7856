/*
 * Dagger members injector for ChatPresenter. Each injectMembers call pulls an ApiManager from its
 * provider and passes it to BasePresenter_MembersInjector.injectMApiManager. It sets nothing else,
 * so mWait and mHandler keep their field initial values.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatPresenter_MembersInjector implements MembersInjector<ChatPresenter> {
  private final Provider<ApiManager> mApiManagerProvider;

  public ChatPresenter_MembersInjector(Provider<ApiManager> mApiManagerProvider) {  
    this.mApiManagerProvider = mApiManagerProvider;
  }

  public static MembersInjector<ChatPresenter> create(Provider<ApiManager> mApiManagerProvider) {  
    return new ChatPresenter_MembersInjector(mApiManagerProvider);
  }

  @Override
  public void injectMembers(ChatPresenter instance) {  
    BasePresenter_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
  }
}
