/*
 * Dagger MembersInjector that fills the three @Inject fields of GetCallBackFragment. It keeps one
 * Provider per field. injectMembers asks each provider for an instance and writes it straight into
 * the fragment's package-visible field, in the order presenter, Utils, PrefManager. The static
 * create factory and the per-field inject methods make the same assignments available without
 * holding an instance of this class.
 */
package com.dralavo.elektroservice.ui.fragment;

import com.dralavo.elektroservice.common.Utils;
import com.dralavo.elektroservice.manager.PrefManager;
import com.dralavo.elektroservice.ui.presenter.GetCallbackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetCallBackFragment_MembersInjector implements MembersInjector<GetCallBackFragment> {
  private final Provider<GetCallbackPresenter> mPresenterProvider;

  private final Provider<Utils> mUtilsProvider;

  private final Provider<PrefManager> mPrefManagerProvider;

  public GetCallBackFragment_MembersInjector(Provider<GetCallbackPresenter> mPresenterProvider,
      Provider<Utils> mUtilsProvider, Provider<PrefManager> mPrefManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mUtilsProvider = mUtilsProvider;
    this.mPrefManagerProvider = mPrefManagerProvider;
  }

  public static MembersInjector<GetCallBackFragment> create(
      Provider<GetCallbackPresenter> mPresenterProvider, Provider<Utils> mUtilsProvider,
      Provider<PrefManager> mPrefManagerProvider) {
    return new GetCallBackFragment_MembersInjector(mPresenterProvider, mUtilsProvider, mPrefManagerProvider);
  }

  @Override
  public void injectMembers(GetCallBackFragment instance) {
    // Each call asks the provider again, so whether the fragment gets a shared or a fresh object
    // depends on how that provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMUtils(instance, mUtilsProvider.get());
    injectMPrefManager(instance, mPrefManagerProvider.get());
  }

  public static void injectMPresenter(GetCallBackFragment instance,
      GetCallbackPresenter mPresenter) {
    // Direct assignment works only because the fragment field is not private.
    instance.mPresenter = mPresenter;
  }

  public static void injectMUtils(GetCallBackFragment instance, Utils mUtils) {
    instance.mUtils = mUtils;
  }

  public static void injectMPrefManager(GetCallBackFragment instance, PrefManager mPrefManager) {
    instance.mPrefManager = mPrefManager;
  }
}
