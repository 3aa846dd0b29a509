/*
 * Supplies a StyleApiService: get() forwards to provideInstance, which resolves a Retrofit from
 * the stored provider and hands it to proxyGetStyleService, which calls
 * UserApiModule.getStyleService and rejects null. The factory stores no result, so whether
 * repeated get() calls share one service depends on the provider and the module.
 */
package com.zenmelio.steller.data.api;

import com.zenmelio.steller.data.api.style.StyleApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserApiModule_GetStyleServiceFactory implements Factory<StyleApiService> {
  private final UserApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserApiModule_GetStyleServiceFactory(
      UserApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StyleApiService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static StyleApiService provideInstance(
      UserApiModule module, Provider<Retrofit> retrofitProvider) {
    return proxyGetStyleService(module, retrofitProvider.get());
  }

  public static UserApiModule_GetStyleServiceFactory create(
      UserApiModule module, Provider<Retrofit> retrofitProvider) {
    return new UserApiModule_GetStyleServiceFactory(module, retrofitProvider);
  }

  /**
   * A null from getStyleService is turned into a NullPointerException with this message instead of
   * being returned.
   */
  public static StyleApiService proxyGetStyleService(UserApiModule instance, Retrofit retrofit) {
    return Preconditions
        .checkNotNull(instance.getStyleService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
