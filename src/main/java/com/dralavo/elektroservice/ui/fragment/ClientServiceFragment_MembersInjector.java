/*
 * Injects the fragment's three fields, the presenter, PrefManager and Utils, by reading each
 * Provider once per injectMembers call and assigning the value straight into the field. The
 * providers come through the constructor or the create factory and are kept for reuse, so repeated
 * injections get whatever each provider returns at that time. The static inject methods set a
 * single field without a full injector, and they work only because those fields are not private.
 */
package com.dralavo.elektroservice.ui.fragment;

import com.dralavo.elektroservice.common.Utils;
import com.dralavo.elektroservice.manager.PrefManager;
import com.dralavo.elektroservice.ui.presenter.ClientServicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientServiceFragment_MembersInjector
    implements MembersInjector<ClientServiceFragment> {
  private final Provider<ClientServicePresenter> mClientServicePresenterProvider;

  private final Provider<PrefManager> mPrefManagerProvider;

  private final Provider<Utils> mUtilsProvider;

  public ClientServiceFragment_MembersInjector(
      Provider<ClientServicePresenter> mClientServicePresenterProvider,
      Provider<PrefManager> mPrefManagerProvider,
      Provider<Utils> mUtilsProvider) {
    this.mClientServicePresenterProvider = mClientServicePresenterProvider;
    this.mPrefManagerProvider = mPrefManagerProvider;
    this.mUtilsProvider = mUtilsProvider;
  }

  public static MembersInjector<ClientServiceFragment> create(
      Provider<ClientServicePresenter> mClientServicePresenterProvider,
      Provider<PrefManager> mPrefManagerProvider,
      Provider<Utils> mUtilsProvider) {
    return new ClientServiceFragment_MembersInjector(
        mClientServicePresenterProvider, mPrefManagerProvider, mUtilsProvider);
  }

  @Override
  public void injectMembers(ClientServiceFragment instance) {
    // Fields are set in this order; a provider that throws leaves the later fields unset.
    injectMClientServicePresenter(instance, mClientServicePresenterProvider.get());
    injectMPrefManager(instance, mPrefManagerProvider.get());
    injectMUtils(instance, mUtilsProvider.get());
  }

  public static void injectMClientServicePresenter(
      ClientServiceFragment instance, ClientServicePresenter mClientServicePresenter) {
    instance.mClientServicePresenter = mClientServicePresenter;
  }

  public static void injectMPrefManager(ClientServiceFragment instance, PrefManager mPrefManager) {
    instance.mPrefManager = mPrefManager;
  }

  public static void injectMUtils(ClientServiceFragment instance, Utils mUtils) {
    instance.mUtils = mUtils;
  }
}
