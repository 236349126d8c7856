/*
 * Dagger MembersInjector that fills BasePresenter's @Inject field mApiManager from a provider.
 * injectMembers delegates to the static injectMApiManager, which the factory also calls right
 * after construction.
 */
package com.dralavo.elektroservice.ui.presenter.base_presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenter_MembersInjector<V extends MvpView>
    implements MembersInjector<BasePresenter<V>> {
  private final Provider<ApiManager> mApiManagerProvider;

  public BasePresenter_MembersInjector(Provider<ApiManager> mApiManagerProvider) {
    this.mApiManagerProvider = mApiManagerProvider;
  }

  public static <V extends MvpView> MembersInjector<BasePresenter<V>> create(
      Provider<ApiManager> mApiManagerProvider) {
    return new BasePresenter_MembersInjector<V>(mApiManagerProvider);
  }

  @Override
  public void injectMembers(BasePresenter<V> instance) {
    injectMApiManager(instance, mApiManagerProvider.get());
  }

  public static <V extends MvpView> void injectMApiManager(
      BasePresenter<V> instance, ApiManager mApiManager) {
    // The direct field write works only because mApiManager is package-private and this class is
    // in the same package; moving either one breaks it.
    instance.mApiManager = mApiManager;
  }
}
