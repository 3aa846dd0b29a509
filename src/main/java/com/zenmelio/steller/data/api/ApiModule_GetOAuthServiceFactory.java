/*
 * Supplies ApiModule's OAuthApiService. get() pulls a Retrofit from its provider, hands it to the
 * module's getOAuthService, and rejects a null result with NullPointerException. Only the module
 * and the provider are stored, so each get() fetches Retrofit and calls the module again.
 */
package com.zenmelio.steller.data.api;

import com.zenmelio.steller.data.api.oauth.OAuthApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_GetOAuthServiceFactory
    implements Factory<OAuthApiService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_GetOAuthServiceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OAuthApiService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static OAuthApiService provideInstance(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    // Retrofit is resolved on each call rather than at construction, so creating the factory does
    // not build Retrofit.
    return proxyGetOAuthService(module, retrofitProvider.get());
  }

  public static ApiModule_GetOAuthServiceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_GetOAuthServiceFactory(module, retrofitProvider);
  }

  public static OAuthApiService proxyGetOAuthService(ApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.getOAuthService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
