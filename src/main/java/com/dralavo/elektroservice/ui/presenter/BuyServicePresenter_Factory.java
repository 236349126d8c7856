/*
 * Dagger factory for BuyServicePresenter. get calls the static provideInstance, which builds the
 * presenter from one ApiManager and one Bus, then sets the ApiManager member again through
 * BasePresenter_MembersInjector. create wraps the two providers for the graph.
 * newBuyServicePresenter only calls the constructor.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter_MembersInjector;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyServicePresenter_Factory implements Factory<BuyServicePresenter> {
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<Bus> busProvider;

  public BuyServicePresenter_Factory(Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {  
    this.apiManagerProvider = apiManagerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public BuyServicePresenter get() {  
    return provideInstance(apiManagerProvider, busProvider);
  }

  public static BuyServicePresenter provideInstance(Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {  
    BuyServicePresenter instance = new BuyServicePresenter(apiManagerProvider.get(), busProvider.get());
    // This is a second get() on the provider. The member and the constructor argument are the same
    // object only when the provider returns a shared instance.
    BasePresenter_MembersInjector.injectMApiManager(instance, apiManagerProvider.get());
    return instance;
  }

  public static BuyServicePresenter_Factory create(Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {  
    return new BuyServicePresenter_Factory(apiManagerProvider, busProvider);
  }

  public static BuyServicePresenter newBuyServicePresenter(ApiManager apiManager, Bus bus) {  
    return new BuyServicePresenter(apiManager, bus);
  }
}
