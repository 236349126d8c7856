/*
 * Fills three fields of a LoginFragment from Dagger Providers: the presenter, Utils and
 * PrefManager. injectMembers asks each provider for an instance and passes it to a matching static
 * setter. The fragment's initViews then uses the presenter and PrefManager, so injection must have
 * run before the views are initialised. The static setters assign package-visible fields directly,
 * so other code can also inject a single field.
 */
package com.dralavo.elektroservice.ui.fragment;

import com.dralavo.elektroservice.common.Utils;
import com.dralavo.elektroservice.manager.PrefManager;
import com.dralavo.elektroservice.ui.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginPresenter> mLoginPresenterProvider;

  private final Provider<Utils> mUtilsProvider;

  private final Provider<PrefManager> mPrefManagerProvider;

  public LoginFragment_MembersInjector(
      Provider<LoginPresenter> mLoginPresenterProvider,
      Provider<Utils> mUtilsProvider,
      Provider<PrefManager> mPrefManagerProvider) {
    this.mLoginPresenterProvider = mLoginPresenterProvider;
    this.mUtilsProvider = mUtilsProvider;
    this.mPrefManagerProvider = mPrefManagerProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<LoginPresenter> mLoginPresenterProvider,
      Provider<Utils> mUtilsProvider,
      Provider<PrefManager> mPrefManagerProvider) {
    return new LoginFragment_MembersInjector(
        mLoginPresenterProvider, mUtilsProvider, mPrefManagerProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // Fields are set in the order presenter, Utils, PrefManager, and each provider's get is called
    // again on every injection.
    injectMLoginPresenter(instance, mLoginPresenterProvider.get());
    injectMUtils(instance, mUtilsProvider.get());
    injectMPrefManager(instance, mPrefManagerProvider.get());
  }

  /**
   * Assigns the field with no null check, so a null presenter is stored as is.
   */
  public static void injectMLoginPresenter(
      LoginFragment instance, LoginPresenter mLoginPresenter) {
    instance.mLoginPresenter = mLoginPresenter;
  }

  public static void injectMUtils(LoginFragment instance, Utils mUtils) {
    instance.mUtils = mUtils;
  }

  public static void injectMPrefManager(
      LoginFragment instance, PrefManager mPrefManager) {
    instance.mPrefManager = mPrefManager;
  }
}
