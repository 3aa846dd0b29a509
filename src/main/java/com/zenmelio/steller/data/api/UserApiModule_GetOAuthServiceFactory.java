/*
 * Supplies an OAuthApiService by chaining get() to provideInstance, which resolves a Retrofit from
 * the stored provider, then to proxyGetOAuthService, which calls UserApiModule.getOAuthService
 * with that Retrofit and rejects null. The factory keeps no instance, so every get() repeats the
 * provider lookup and the module call.
 */
package com.zenmelio.steller.data.api;

import com.zenmelio.steller.data.api.oauth.OAuthApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserApiModule_GetOAuthServiceFactory implements Factory<OAuthApiService> {
  private final UserApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserApiModule_GetOAuthServiceFactory(
      UserApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OAuthApiService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static OAuthApiService provideInstance(
      UserApiModule module, Provider<Retrofit> retrofitProvider) {
    return proxyGetOAuthService(module, retrofitProvider.get());
  }

  public static UserApiModule_GetOAuthServiceFactory create(
      UserApiModule module, Provider<Retrofit> retrofitProvider) {
    return new UserApiModule_GetOAuthServiceFactory(module, retrofitProvider);
  }

  /**
   * checkNotNull turns a null from getOAuthService into a NullPointerException with this message,
   * so the failure appears where the service is built.
   */
  public static OAuthApiService proxyGetOAuthService(UserApiModule instance, Retrofit retrofit) {
    return Preconditions
        .checkNotNull(instance.getOAuthService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
