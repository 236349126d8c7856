/*
 * Dagger member injector for UpdaterService. On injectMembers it takes one bus and one ApiManager
 * from its providers and assigns them to the service's package-visible fields. The static inject
 * methods each set one field on their own, so those fields must not be private.
 */
package com.dralavo.elektroservice.service;

import com.dralavo.elektroservice.net.ApiManager;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdaterService_MembersInjector implements MembersInjector<UpdaterService> {
  private final Provider<Bus> mBusProvider;

  private final Provider<ApiManager> mApiManagerProvider;

  public UpdaterService_MembersInjector(Provider<Bus> mBusProvider, Provider<ApiManager> mApiManagerProvider) {
    this.mBusProvider = mBusProvider;
    this.mApiManagerProvider = mApiManagerProvider;
  }

  public static MembersInjector<UpdaterService> create(Provider<Bus> mBusProvider, Provider<ApiManager> mApiManagerProvider) {
    return new UpdaterService_MembersInjector(mBusProvider, mApiManagerProvider);
  }

  @Override
  public void injectMembers(UpdaterService instance) {
    // Both providers are asked on every injection rather than once, so each service gets the value
    // current at that moment.
    injectMBus(instance, mBusProvider.get());
    injectMApiManager(instance, mApiManagerProvider.get());
  }

  public static void injectMBus(UpdaterService instance, Bus mBus) {
    instance.mBus = mBus;
  }

  public static void injectMApiManager(UpdaterService instance, ApiManager mApiManager) {
    instance.mApiManager = mApiManager;
  }
}
