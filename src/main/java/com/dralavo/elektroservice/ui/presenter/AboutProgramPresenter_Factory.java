/*
 * Dagger factory that builds AboutProgramPresenter from an ApiManager provider and a Bus provider.
 * get delegates to the static provideInstance, which constructs the presenter and then sets its
 * ApiManager member through BasePresenter_MembersInjector. newAboutProgramPresenter only runs the
 * constructor and skips that member step.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter_MembersInjector;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutProgramPresenter_Factory implements Factory<AboutProgramPresenter> {
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<Bus> busProvider;

  public AboutProgramPresenter_Factory(Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {  
    this.apiManagerProvider = apiManagerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public AboutProgramPresenter get() {  
    return provideInstance(apiManagerProvider, busProvider);
  }

  public static AboutProgramPresenter provideInstance(Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {  
    AboutProgramPresenter instance = new AboutProgramPresenter(apiManagerProvider.get(), busProvider.get());
    // This asks apiManagerProvider for a value a second time. The member matches the constructor
    // argument only if the provider hands back one shared instance.
    BasePresenter_MembersInjector.injectMApiManager(instance, apiManagerProvider.get());
    return instance;
  }

  public static AboutProgramPresenter_Factory create(Provider<ApiManager> apiManagerProvider, Provider<Bus> busProvider) {  
    return new AboutProgramPresenter_Factory(apiManagerProvider, busProvider);
  }

  /**
   * The caller must supply any member injection itself, since this skips it.
   */
  public static AboutProgramPresenter newAboutProgramPresenter(ApiManager apiManager, Bus bus) {  
    return new AboutProgramPresenter(apiManager, bus);
  }
}
