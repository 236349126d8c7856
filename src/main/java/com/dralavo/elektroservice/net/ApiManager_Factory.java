/*
 * Dagger Factory for ApiManager: get() and provideInstance pull a client from the OkHttpClient
 * provider and construct a new ApiManager each time, so each call builds its own Retrofit instance
 * and service proxy.
 */
package com.dralavo.elektroservice.net;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiManager_Factory implements Factory<ApiManager> {
    private final Provider<OkHttpClient> httpClientProvider;

    public ApiManager_Factory(Provider<OkHttpClient> httpClientProvider) {
        this.httpClientProvider = httpClientProvider;
    }

    @Override
    public ApiManager get() {
        return provideInstance(httpClientProvider);
    }

    public static ApiManager provideInstance(Provider<OkHttpClient> httpClientProvider) {
        return new ApiManager(httpClientProvider.get());
    }

    public static ApiManager_Factory create(Provider<OkHttpClient> httpClientProvider) {
        return new ApiManager_Factory(httpClientProvider);
    }

    /**
     * Skips the provider and wraps a client the caller already holds.
     */
    public static ApiManager newApiManager(OkHttpClient httpClient) {
        return new ApiManager(httpClient);
    }
}
