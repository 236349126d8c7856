/*
 * Supplies a HomeActivity with its dependencies by field injection, using Dagger's MembersInjector
 * contract. The constructor, or the create factory, stores one Provider per dependency.
 * injectMembers then pulls a value from each provider and hands it to a matching static setter
 * that writes the activity's field directly. The static setters are public, so other code can
 * assign a single field without building the injector. Because they assign fields from another
 * class, those fields must be visible within this package.
 */
package com.dralavo.elektroservice.ui.activity;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;

import com.dralavo.elektroservice.common.Utils;
import com.dralavo.elektroservice.manager.PrefManager;
import com.dralavo.elektroservice.ui.presenter.HomeActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * Each provider is kept for the injector's lifetime and queried again on every injectMembers
   * call, so whether the activity gets a fresh or a shared object depends on how that provider is
   * bound.
   */
  private final Provider<HomeActivityPresenter> mHomeActivityPresenterProvider;

  private final Provider<PrefManager> mPrefManagerProvider;

  private final Provider<Utils> mUtilsProvider;

  private final Provider<DevicePolicyManager> mDevicePolicyManagerProvider;

  private final Provider<ComponentName> mDeviceAdminComponentNameProvider;

  public HomeActivity_MembersInjector(
      Provider<HomeActivityPresenter> homeActivityPresenterProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<Utils> utilsProvider,
      Provider<DevicePolicyManager> devicePolicyManagerProvider,
      Provider<ComponentName> deviceAdminComponentNameProvider) {
    this.mHomeActivityPresenterProvider = homeActivityPresenterProvider;
    this.mPrefManagerProvider = prefManagerProvider;
    this.mUtilsProvider = utilsProvider;
    this.mDevicePolicyManagerProvider = devicePolicyManagerProvider;
    this.mDeviceAdminComponentNameProvider = deviceAdminComponentNameProvider;
  }

  /**
   * Returns the interface type so callers depend only on MembersInjector; it does nothing beyond
   * calling the constructor with the same five providers in the same order.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<HomeActivityPresenter> homeActivityPresenterProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<Utils> utilsProvider,
      Provider<DevicePolicyManager> devicePolicyManagerProvider,
      Provider<ComponentName> deviceAdminComponentNameProvider) {
    return new HomeActivity_MembersInjector(
        homeActivityPresenterProvider,
        prefManagerProvider,
        utilsProvider,
        devicePolicyManagerProvider,
        deviceAdminComponentNameProvider);
  }

  /**
   * Fields are set one after another: presenter, preference manager, utilities, device policy
   * manager, then admin component name. A provider that throws stops the sequence and leaves the
   * later fields unset.
   */
  @Override
  public void injectMembers(HomeActivity instance) {
    injectMHomeActivityPresenter(instance, mHomeActivityPresenterProvider.get());
    injectMPrefManager(instance, mPrefManagerProvider.get());
    injectMUtils(instance, mUtilsProvider.get());
    injectMDevicePolicyManager(instance, mDevicePolicyManagerProvider.get());
    injectMDeviceAdminComponentName(instance, mDeviceAdminComponentNameProvider.get());
  }

  public static void injectMHomeActivityPresenter(
      HomeActivity instance, HomeActivityPresenter mHomeActivityPresenter) {
    instance.mHomeActivityPresenter = mHomeActivityPresenter;
  }

  public static void injectMPrefManager(HomeActivity instance, PrefManager mPrefManager) {
    instance.mPrefManager = mPrefManager;
  }

  public static void injectMUtils(HomeActivity instance, Utils mUtils) {
    instance.mUtils = mUtils;
  }

  public static void injectMDevicePolicyManager(HomeActivity instance,
      DevicePolicyManager mDevicePolicyManager) {
    instance.mDevicePolicyManager = mDevicePolicyManager;
  }

  public static void injectMDeviceAdminComponentName(HomeActivity instance,
      ComponentName mDeviceAdminComponentName) {
    instance.mDeviceAdminComponentName = mDeviceAdminComponentName;
  }
}
