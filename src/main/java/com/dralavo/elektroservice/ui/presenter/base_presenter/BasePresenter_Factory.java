/*
 * Dagger Factory that builds BasePresenter from two providers. get delegates to provideInstance,
 * which runs the constructor and then field injection through BasePresenter_MembersInjector.
 * create wraps the providers, and newBasePresenter builds from plain values without field
 * injection.
 */
package com.dralavo.elektroservice.ui.presenter.base_presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpView;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link BasePresenter}.
 */
public final class BasePresenter_Factory<V extends MvpView> implements Factory<BasePresenter<V>> {
  private final Provider<ApiManager> mApiManagerAndApiManagerProvider;

  private final Provider<Bus> busProvider;

  public BasePresenter_Factory(
      Provider<ApiManager> mApiManagerAndApiManagerProvider, Provider<Bus> busProvider) {
    this.mApiManagerAndApiManagerProvider = mApiManagerAndApiManagerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public BasePresenter<V> get() {
    return provideInstance(mApiManagerAndApiManagerProvider, busProvider);
  }

  public static <V extends MvpView> BasePresenter<V> provideInstance(
      Provider<ApiManager> mApiManagerAndApiManagerProvider, Provider<Bus> busProvider) {
    BasePresenter<V> instance =
        new BasePresenter<V>(mApiManagerAndApiManagerProvider.get(), busProvider.get());
    // The ApiManager provider is asked a second time here, and whatever this call returns
    // overwrites the value the constructor stored in mApiManager.
    BasePresenter_MembersInjector.injectMApiManager(
        instance, mApiManagerAndApiManagerProvider.get());
    return instance;
  }

  public static <V extends MvpView> BasePresenter_Factory<V> create(
      Provider<ApiManager> mApiManagerAndApiManagerProvider, Provider<Bus> busProvider) {
    return new BasePresenter_Factory<V>(mApiManagerAndApiManagerProvider, busProvider);
  }

  public static <V extends MvpView> BasePresenter<V> newBasePresenter(
      ApiManager apiManager, Bus bus) {
    return new BasePresenter<V>(apiManager, bus);
  }
}
