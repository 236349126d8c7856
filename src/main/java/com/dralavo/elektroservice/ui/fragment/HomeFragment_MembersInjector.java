/*
 * Dagger MembersInjector for HomeFragment that holds one Provider each for the presenter, Utils
 * and PrefManager. injectMembers pulls one instance from each provider and assigns it directly to
 * the matching package-visible field, presenter first. The static create method builds the
 * injector from the three providers, and the static per-field methods perform the single
 * assignments on their own.
 */
package com.dralavo.elektroservice.ui.fragment;

import com.dralavo.elektroservice.common.Utils;
import com.dralavo.elektroservice.manager.PrefManager;
import com.dralavo.elektroservice.ui.presenter.HomeFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomeFragmentPresenter> mHomeFragmentPresenterProvider;

  private final Provider<Utils> mUtilsProvider;

  private final Provider<PrefManager> mPrefManagerProvider;

  public HomeFragment_MembersInjector(
      Provider<HomeFragmentPresenter> mHomeFragmentPresenterProvider, Provider<Utils> mUtilsProvider,
      Provider<PrefManager> mPrefManagerProvider) {
    this.mHomeFragmentPresenterProvider = mHomeFragmentPresenterProvider;
    this.mUtilsProvider = mUtilsProvider;
    this.mPrefManagerProvider = mPrefManagerProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomeFragmentPresenter> mHomeFragmentPresenterProvider, Provider<Utils> mUtilsProvider,
      Provider<PrefManager> mPrefManagerProvider) {
    return new HomeFragment_MembersInjector(mHomeFragmentPresenterProvider, mUtilsProvider, mPrefManagerProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The presenter has to be set before createPresenter is called, since that method only returns
    // this field.
    injectMHomeFragmentPresenter(instance, mHomeFragmentPresenterProvider.get());
    injectMUtils(instance, mUtilsProvider.get());
    injectMPrefManager(instance, mPrefManagerProvider.get());
  }

  public static void injectMHomeFragmentPresenter(HomeFragment instance,
      HomeFragmentPresenter mHomeFragmentPresenter) {
    // Plain field assignment: any object passed in, including null, replaces the current value.
    instance.mHomeFragmentPresenter = mHomeFragmentPresenter;
  }

  public static void injectMUtils(HomeFragment instance, Utils mUtils) {
    instance.mUtils = mUtils;
  }

  public static void injectMPrefManager(HomeFragment instance, PrefManager mPrefManager) {
    instance.mPrefManager = mPrefManager;
  }
}
