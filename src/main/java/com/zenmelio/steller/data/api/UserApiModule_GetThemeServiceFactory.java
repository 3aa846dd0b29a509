/*
 * Supplies a ThemeApiService: get() delegates to provideInstance, which takes a Retrofit from the
 * stored provider and hands it to proxyGetThemeService, which calls UserApiModule.getThemeService
 * and rejects null. No instance is kept, so each get() repeats the provider lookup and the module
 * call.
 */
package com.zenmelio.steller.data.api;

import com.zenmelio.steller.data.api.theme.ThemeApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserApiModule_GetThemeServiceFactory implements Factory<ThemeApiService> {
  private final UserApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserApiModule_GetThemeServiceFactory(
      UserApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ThemeApiService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ThemeApiService provideInstance(
      UserApiModule module, Provider<Retrofit> retrofitProvider) {
    return proxyGetThemeService(module, retrofitProvider.get());
  }

  public static UserApiModule_GetThemeServiceFactory create(
      UserApiModule module, Provider<Retrofit> retrofitProvider) {
    return new UserApiModule_GetThemeServiceFactory(module, retrofitProvider);
  }

  /**
   * A null from getThemeService becomes a NullPointerException with this message, so callers never
   * receive a null service.
   */
  public static ThemeApiService proxyGetThemeService(UserApiModule instance, Retrofit retrofit) {
    return Preconditions
        .checkNotNull(instance.getThemeService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
