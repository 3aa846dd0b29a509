/*
 * Builds a Retrofit qualified as Instagram from the injected HTTP client, Jackson mapper, callback
 * executor and preferences, and then creates InstagramApiService from it. The @Named qualifier on
 * both methods keeps this Retrofit apart from any other Retrofit binding in the graph.
 */
package com.zenmelio.steller.data.api.instagram;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.zenmelio.common.data.api.RxErrorHandlingCallAdapterFactory;
import com.zenmelio.common.data.json.JacksonConverterFactory;
import com.zenmelio.steller.data.Preferences;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.Executor;

import javax.inject.Named;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@Module
public class InstagramModule {
    @Provides
    @Named("Instagram")
    Retrofit getRetrofit(OkHttpClient client, ObjectMapper mapper,
                         @Named("retrofit-callback") Executor executor, Preferences preferences) {
        return new Retrofit.Builder()
                .baseUrl(preferences.getInstagramEndpoint())
                .addCallAdapterFactory(new RxErrorHandlingCallAdapterFactory())
                .addConverterFactory(new JacksonConverterFactory(mapper))
                .client(client)
                .callbackExecutor(executor)
                .build();
    }

    @Provides
    InstagramApiService getInstagramService(@Named("Instagram") Retrofit retrofit) {
        return retrofit.create(InstagramApiService.class);
    }
}
