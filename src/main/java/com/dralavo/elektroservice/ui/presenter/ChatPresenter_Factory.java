/*
 * Dagger factory for ChatPresenter. get forwards to the static provideInstance, which constructs
 * the presenter from the two providers and then sets its ApiManager member through
 * BasePresenter_MembersInjector. newChatPresenter builds one without that member step. The
 * presenter's Handler is created during construction, so these calls inherit its Looper
 * requirement.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter_MembersInjector;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatPresenter_Factory implements Factory<ChatPresenter> {
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<Bus> busProvider;

  public ChatPresenter_Factory(Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {  
    this.apiManagerProvider = apiManagerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public ChatPresenter get() {  
    return provideInstance(apiManagerProvider, busProvider);
  }

  public static ChatPresenter provideInstance(Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {  
    ChatPresenter instance = new ChatPresenter(apiManagerProvider.get(), busProvider.get());
    // This second get() gives the member whatever the provider returns now, which may differ from
    // the constructor's instance if the binding is unscoped.
    BasePresenter_MembersInjector.injectMApiManager(instance, apiManagerProvider.get());
    return instance;
  }

  public static ChatPresenter_Factory create(Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {  
    return new ChatPresenter_Factory(apiManagerProvider, busProvider);
  }

  public static ChatPresenter newChatPresenter(ApiManager apiManager, Bus bus) {  
    return new ChatPresenter(apiManager, bus);
  }
}
