/*
 * Supplies ApiModule's Retrofit. get() resolves four dependencies from their providers (HTTP
 * client, ObjectMapper, callback executor and Preferences) and passes them to the module's
 * getRetrofit, whose null result raises NullPointerException. Nothing is cached here; each get()
 * resolves all four again and builds through the module again.
 */
package com.zenmelio.steller.data.api;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.zenmelio.steller.data.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_GetRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<ObjectMapper> mapperProvider;

  private final Provider<Executor> callbackExecutorProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Holds the providers rather than their values, so constructing this factory resolves none of
   * the four dependencies.
   */
  public ApiModule_GetRetrofitFactory(ApiModule module,
      Provider<OkHttpClient> clientProvider, Provider<ObjectMapper> mapperProvider,
      Provider<Executor> callbackExecutorProvider,
      Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.mapperProvider = mapperProvider;
    this.callbackExecutorProvider = callbackExecutorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, clientProvider, mapperProvider,
        callbackExecutorProvider, preferencesProvider);
  }

  public static Retrofit provideInstance(ApiModule module,
      Provider<OkHttpClient> clientProvider, Provider<ObjectMapper> mapperProvider,
      Provider<Executor> callbackExecutorProvider,
      Provider<Preferences> preferencesProvider) {
    // Providers are resolved left to right as client, mapper, executor, preferences, so an
    // exception from an earlier provider keeps the later ones from being asked.
    return proxyGetRetrofit(module, clientProvider.get(), mapperProvider.get(),
        callbackExecutorProvider.get(), preferencesProvider.get());
  }

  public static ApiModule_GetRetrofitFactory create(ApiModule module,
      Provider<OkHttpClient> clientProvider, Provider<ObjectMapper> mapperProvider,
      Provider<Executor> callbackExecutorProvider,
      Provider<Preferences> preferencesProvider) {
    return new ApiModule_GetRetrofitFactory(module, clientProvider, mapperProvider, callbackExecutorProvider, preferencesProvider);
  }

  public static Retrofit proxyGetRetrofit(ApiModule instance, OkHttpClient client,
      ObjectMapper mapper, Executor callbackExecutor, Preferences preferences) {
    // The module receives the resolved values in the same order and must return non-null; null
    // here is turned into a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        instance.getRetrofit(client, mapper, callbackExecutor, preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
