/*
 * Implements Dagger's Factory for HomeFragmentPresenter. provideInstance builds the presenter from
 * the ApiManager and Bus providers, then sets the ApiManager field through
 * BasePresenter_MembersInjector with a second get() on the same provider. create wraps the
 * providers, and newHomeFragmentPresenter runs only the constructor, without that field injection.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter_MembersInjector;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFragmentPresenter_Factory implements Factory<HomeFragmentPresenter> {
  private final Provider<ApiManager> mApiManagerAndApiManagerProvider;

  private final Provider<Bus> busProvider;

  public HomeFragmentPresenter_Factory(
      Provider<ApiManager> mApiManagerAndApiManagerProvider, Provider<Bus> busProvider) {
    this.mApiManagerAndApiManagerProvider = mApiManagerAndApiManagerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public HomeFragmentPresenter get() {
    return provideInstance(mApiManagerAndApiManagerProvider, busProvider);
  }

  public static HomeFragmentPresenter provideInstance(
      Provider<ApiManager> mApiManagerAndApiManagerProvider, Provider<Bus> busProvider) {
    HomeFragmentPresenter instance =
        new HomeFragmentPresenter(mApiManagerAndApiManagerProvider.get(), busProvider.get());
    // Sets the ApiManager field declared in BasePresenter after construction, using its own get()
    // call on the provider already used for the constructor.
    BasePresenter_MembersInjector.injectMApiManager(
        instance, mApiManagerAndApiManagerProvider.get());
    return instance;
  }

  public static HomeFragmentPresenter_Factory create(
      Provider<ApiManager> mApiManagerAndApiManagerProvider, Provider<Bus> busProvider) {
    return new HomeFragmentPresenter_Factory(mApiManagerAndApiManagerProvider, busProvider);
  }

  public static HomeFragmentPresenter newHomeFragmentPresenter(
      ApiManager apiManager, Bus bus) {
    return new HomeFragmentPresenter(apiManager, bus);
  }
}
