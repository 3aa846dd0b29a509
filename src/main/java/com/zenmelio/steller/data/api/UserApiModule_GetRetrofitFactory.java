/*
 * Builds a Retrofit instance from six inputs: an OkHttpClient, an ObjectMapper, Preferences, a
 * callback Executor, a language string and an access-token string. get() passes the stored
 * providers to provideInstance, which resolves each one and forwards the values to
 * proxyGetRetrofit, which calls UserApiModule.getRetrofit and rejects a null result. Nothing is
 * cached here, so every get() resolves all six providers again and calls getRetrofit again.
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

public final class UserApiModule_GetRetrofitFactory implements Factory<Retrofit> {
  private final UserApiModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<ObjectMapper> mapperProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Executor> callbackExecutorProvider;

  /**
   * languageProvider and accessTokenProvider are both Provider<String>, so the compiler cannot
   * catch them being swapped; the constructor, create, provideInstance and proxyGetRetrofit all
   * keep language before accessToken and must stay in that order together.
   */
  private final Provider<String> languageProvider;

  private final Provider<String> accessTokenProvider;

  public UserApiModule_GetRetrofitFactory(
      UserApiModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Executor> callbackExecutorProvider,
      Provider<String> languageProvider,
      Provider<String> accessTokenProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.mapperProvider = mapperProvider;
    this.preferencesProvider = preferencesProvider;
    this.callbackExecutorProvider = callbackExecutorProvider;
    this.languageProvider = languageProvider;
    this.accessTokenProvider = accessTokenProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(
        module,
        clientProvider,
        mapperProvider,
        preferencesProvider,
        callbackExecutorProvider,
        languageProvider,
        accessTokenProvider);
  }

  public static Retrofit provideInstance(
      UserApiModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Executor> callbackExecutorProvider,
      Provider<String> languageProvider,
      Provider<String> accessTokenProvider) {
    // The providers are resolved left to right in parameter order before getRetrofit runs, so one
    // that throws stops the call before the module is reached.
    return proxyGetRetrofit(
        module,
        clientProvider.get(),
        mapperProvider.get(),
        preferencesProvider.get(),
        callbackExecutorProvider.get(),
        languageProvider.get(),
        accessTokenProvider.get());
  }

  public static UserApiModule_GetRetrofitFactory create(
      UserApiModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Executor> callbackExecutorProvider,
      Provider<String> languageProvider,
      Provider<String> accessTokenProvider) {
    return new UserApiModule_GetRetrofitFactory(
        module,
        clientProvider,
        mapperProvider,
        preferencesProvider,
        callbackExecutorProvider,
        languageProvider,
        accessTokenProvider);
  }

  public static Retrofit proxyGetRetrofit(UserApiModule instance, OkHttpClient client,
      ObjectMapper mapper, Preferences preferences, Executor callbackExecutor, String language,
      String accessToken) {
    // A null from getRetrofit becomes a NullPointerException with this message rather than a null
    // Retrofit being returned.
    return Preconditions
        .checkNotNull(instance.getRetrofit(client, mapper, preferences, callbackExecutor, language, accessToken), "Cannot return null from a non-@Nullable @Provides method");
  }
}
