/*
 * Dagger members injector for AboutProgramPresenter. On each injectMembers call it takes an
 * ApiManager from its provider and passes it, with the instance, to
 * BasePresenter_MembersInjector.injectMApiManager. It never touches the Bus, which only the
 * constructor receives.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutProgramPresenter_MembersInjector implements MembersInjector<AboutProgramPresenter> {
  private final Provider<ApiManager> mApiManagerProvider;

  public AboutProgramPresenter_MembersInjector(Provider<ApiManager> mApiManagerProvider) {  
    this.mApiManagerProvider = mApiManagerProvider;
  }

  public static MembersInjector<AboutProgramPresenter> create(Provider<ApiManager> mApiManagerProvider) {  
    return new AboutProgramPresenter_MembersInjector(mApiManagerProvider);
  }

  @Override
  public void injectMembers(AboutProgramPresenter instance) {  
    BasePresenter_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
  }
}
