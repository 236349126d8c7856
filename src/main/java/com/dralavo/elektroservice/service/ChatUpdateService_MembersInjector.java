/*
 * Dagger member injector for ChatUpdateService. It keeps one provider for the event bus and one
 * for the ApiManager. On injectMembers it takes a value from each provider and writes it straight
 * into the service's package-visible fields. The static inject methods each set a single field,
 * which is why those fields cannot be private.
 */
package com.dralavo.elektroservice.service;

import com.dralavo.elektroservice.net.ApiManager;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatUpdateService_MembersInjector implements MembersInjector<ChatUpdateService> {
  private final Provider<Bus> mBusProvider;

  private final Provider<ApiManager> mApiManagerProvider;

  public ChatUpdateService_MembersInjector(Provider<Bus> mBusProvider, Provider<ApiManager> mApiManagerProvider) {
    this.mBusProvider = mBusProvider;
    this.mApiManagerProvider = mApiManagerProvider;
  }

  public static MembersInjector<ChatUpdateService> create(Provider<Bus> mBusProvider, Provider<ApiManager> mApiManagerProvider) {
    return new ChatUpdateService_MembersInjector(mBusProvider, mApiManagerProvider);
  }

  @Override
  public void injectMembers(ChatUpdateService instance) {
    // The providers are asked on every call, so each injected instance receives whatever they
    // return at that moment.
    injectMBus(instance, mBusProvider.get());
    injectMApiManager(instance, mApiManagerProvider.get());
  }

  public static void injectMBus(ChatUpdateService instance, Bus mBus) {
    instance.mBus = mBus;
  }

  public static void injectMApiManager(ChatUpdateService instance, ApiManager mApiManager) {
    instance.mApiManager = mApiManager;
  }
}
