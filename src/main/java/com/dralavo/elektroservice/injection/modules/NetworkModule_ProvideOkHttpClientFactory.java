/*
 * Adapts provideOkHttpClient to Dagger's Factory interface and holds the provider of the
 * PrefManager the module method takes. get passes through provideInstance, which resolves that
 * PrefManager, and then through the proxy method to the module.
 */
package com.dralavo.elektroservice.injection.modules;

import com.dralavo.elektroservice.manager.PrefManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<PrefManager> prefManagerProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module, Provider<PrefManager> prefManagerProvider) {
    this.module = module;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, prefManagerProvider);
  }

  public static OkHttpClient provideInstance(NetworkModule module, Provider<PrefManager> prefManagerProvider) {
    // The PrefManager provider is queried on each call, and the module builds a new OkHttpClient
    // each time, so repeated get calls never return the same client.
    return proxyProvideOkHttpClient(module, prefManagerProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module, Provider<PrefManager> prefManagerProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, prefManagerProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(NetworkModule instance, PrefManager prefManager) {
    // A null client becomes a NullPointerException with this message, so it never reaches the code
    // being injected.
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(prefManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
