/*
 * Fills ServicesFragment's three @Inject fields from Dagger Providers: the presenter, the
 * preference manager and the utilities. injectMembers calls get on each provider once per
 * injection, in the order presenter, PrefManager, Utils. It assigns the results through the static
 * helpers, which write the package-visible fields directly.
 */
package com.dralavo.elektroservice.ui.fragment;

import com.dralavo.elektroservice.common.Utils;
import com.dralavo.elektroservice.manager.PrefManager;
import com.dralavo.elektroservice.ui.presenter.ServicesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServicesFragment_MembersInjector implements MembersInjector<ServicesFragment> {
  private final Provider<ServicesPresenter> mServicesPresenterProvider;

  private final Provider<PrefManager> mPrefManagerProvider;

  private final Provider<Utils> mUtilsProvider;

  public ServicesFragment_MembersInjector(Provider<ServicesPresenter> mServicesPresenterProvider,
      Provider<PrefManager> mPrefManagerProvider, Provider<Utils> mUtilsProvider) {
    this.mServicesPresenterProvider = mServicesPresenterProvider;
    this.mPrefManagerProvider = mPrefManagerProvider;
    this.mUtilsProvider = mUtilsProvider;
  }

  public static MembersInjector<ServicesFragment> create(
      Provider<ServicesPresenter> mServicesPresenterProvider,
      Provider<PrefManager> mPrefManagerProvider,
      Provider<Utils> mUtilsProvider) {
    return new ServicesFragment_MembersInjector(mServicesPresenterProvider, mPrefManagerProvider, mUtilsProvider);
  }

  @Override
  public void injectMembers(ServicesFragment instance) {
    // These values back later work in the fragment. The presenter is returned by createPresenter,
    // PrefManager supplies the uid for buy URLs, and Utils supplies the device density for loading
    // services.
    injectMServicesPresenter(instance, mServicesPresenterProvider.get());
    injectMPrefManager(instance, mPrefManagerProvider.get());
    injectMUtils(instance, mUtilsProvider.get());
  }

  public static void injectMServicesPresenter(ServicesFragment instance,
      ServicesPresenter mServicesPresenter) {
    instance.mServicesPresenter = mServicesPresenter;
  }

  public static void injectMPrefManager(ServicesFragment instance, PrefManager mPrefManager) {
    instance.mPrefManager = mPrefManager;
  }

  public static void injectMUtils(ServicesFragment instance, Utils mUtils) {
    instance.mUtils = mUtils;
  }
}
