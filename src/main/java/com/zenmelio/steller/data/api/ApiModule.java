package com.zenmelio.steller.data.api;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.zenmelio.common.data.api.RxErrorHandlingCallAdapterFactory;
import com.zenmelio.common.data.json.JacksonConverterFactory;
import com.zenmelio.steller.data.Preferences;
import com.zenmelio.steller.data.api.font.FontApiService;
import com.zenmelio.steller.data.api.oauth.OAuthApiService;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * App-wide API bindings that need no signed-in user: a Retrofit without a user token, and the
 * services used before sign-in (OAuth) or shared by all users (fonts).
 */
@Module
public class ApiModule {

    /**
     * Retrofit callbacks run on a background pool rather than on the main thread.
     */
    @Singleton
    @Provides
    @Named("retrofit-callback")
    Executor getRetrofitCallbackExecutor() {
        return Executors.newCachedThreadPool();
    }

    /**
     * The endpoint is read once, when the app graph first needs Retrofit.
     */
    @Singleton
    @Provides
    Retrofit getRetrofit(OkHttpClient client, ObjectMapper mapper,
                         @Named("retrofit-callback") Executor callbackExecutor,
                         Preferences preferences) {
        return new Retrofit.Builder()
            .baseUrl(preferences.getApiEndpoint())
            .addCallAdapterFactory(new RxErrorHandlingCallAdapterFactory())
            .addConverterFactory(new JacksonConverterFactory(mapper))
            .client(client)
            .callbackExecutor(callbackExecutor)
            .build();
    }

    @Singleton
    @Provides
    OAuthApiService getOAuthService(Retrofit retrofit) {
        return retrofit.create(OAuthApiService.class);
    }

    @Singleton
    @Provides
    FontApiService getFontService(Retrofit retrofit) {
        return retrofit.create(FontApiService.class);
    }
}
