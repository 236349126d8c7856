/*
 * Builds the HTTP stack the app talks to its server through: an OkHttpClient that adds JSON and
 * bearer-token headers and logs traffic, which is then wrapped in an ApiManager. Neither binding
 * has a scope, so each ApiManager request also builds a new client.
 */
package com.dralavo.elektroservice.injection.modules;

import com.dralavo.elektroservice.manager.PrefManager;
import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.utils.SettingsApp;

import java.util.concurrent.TimeUnit;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@Module
public class NetworkModule {

    public NetworkModule() {
    }

    /**
     * Sends the server token as VideoChatPresenter's client does, so requests without a uid still
     * name the user.
     */
    @Provides
    OkHttpClient provideOkHttpClient(PrefManager prefManager) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY logs the headers and bodies of each request and response, including the
        // Authorization header.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // The header interceptor comes before the logging one, so the logged request already
        // carries both headers. The token is read from SettingsApp on every request, so a token
        // changed after login applies without rebuilding the client.
        return new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .addHeader("Accept", "application/json")
                        .addHeader("Authorization", "Bearer " + SettingsApp.getInstance().getTokenServer())
                        .build()))
                .addInterceptor(logging)
                .readTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    @Provides
    ApiManager provideApiManager(OkHttpClient okHttpClient) {
        return new ApiManager(okHttpClient);
    }
}
