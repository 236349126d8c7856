/*
 * Adapts provideApiManager to Dagger's Factory interface and holds the provider that supplies its
 * OkHttpClient. get runs through provideInstance, which resolves the client, and then through the
 * proxy method into the module.
 */
package com.dralavo.elektroservice.injection.modules;

import com.dralavo.elektroservice.net.ApiManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideApiManagerFactory implements Factory<ApiManager> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideApiManagerFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ApiManager get() {
    return provideInstance(module, okHttpClientProvider);
  }

  public static ApiManager provideInstance(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    // The client provider is queried on every call, so each ApiManager gets whatever that provider
    // returns at that moment. With an unscoped client binding, that is a new OkHttpClient each
    // time.
    return proxyProvideApiManager(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideApiManagerFactory create(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideApiManagerFactory(module, okHttpClientProvider);
  }

  public static ApiManager proxyProvideApiManager(NetworkModule instance, OkHttpClient okHttpClient) {
    // A null ApiManager is turned into a NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        instance.provideApiManager(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
