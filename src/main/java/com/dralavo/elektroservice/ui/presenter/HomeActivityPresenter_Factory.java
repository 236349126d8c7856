/*
 * Implements Dagger's Factory for HomeActivityPresenter. get() asks each of the four providers for
 * a value in constructor order and passes them to the presenter's constructor, so every call
 * builds a new presenter. create wraps the providers into a factory, and newHomeActivityPresenter
 * builds a presenter straight from ready values without any providers.
 */
package com.dralavo.elektroservice.ui.presenter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.dralavo.elektroservice.net.ApiManager;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeActivityPresenter_Factory implements Factory<HomeActivityPresenter> {
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<FragmentManager> mFragmentManagerProvider;

  private final Provider<AppCompatActivity> activityProvider;

  public HomeActivityPresenter_Factory(
      Provider<ApiManager> apiManagerProvider,
      Provider<Bus> busProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<AppCompatActivity> activityProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.busProvider = busProvider;
    this.mFragmentManagerProvider = fragmentManagerProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public HomeActivityPresenter get() {
    return provideInstance(
        apiManagerProvider, busProvider, mFragmentManagerProvider, activityProvider);
  }

  /**
   * Calls get() on each provider once per presenter, so whether the activity, bus and managers are
   * shared or new is up to the providers.
   */
  public static HomeActivityPresenter provideInstance(
      Provider<ApiManager> apiManagerProvider,
      Provider<Bus> busProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<AppCompatActivity> activityProvider) {
    return new HomeActivityPresenter(
        apiManagerProvider.get(),
        busProvider.get(),
        fragmentManagerProvider.get(),
        activityProvider.get());
  }

  public static HomeActivityPresenter_Factory create(
      Provider<ApiManager> apiManagerProvider,
      Provider<Bus> busProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<AppCompatActivity> activityProvider) {
    return new HomeActivityPresenter_Factory(
        apiManagerProvider, busProvider, fragmentManagerProvider, activityProvider);
  }

  public static HomeActivityPresenter newHomeActivityPresenter(
      ApiManager apiManager,
      Bus bus,
      FragmentManager fragmentManager,
      AppCompatActivity activity) {
    return new HomeActivityPresenter(apiManager, bus, fragmentManager, activity);
  }
}
