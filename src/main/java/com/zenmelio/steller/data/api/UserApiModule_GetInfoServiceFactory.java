/*
 * Supplies an InfoApiService: get() passes the stored module and Retrofit provider to
 * provideInstance, which resolves a Retrofit and hands it to proxyGetInfoService, which calls
 * UserApiModule.getInfoService and refuses a null result. Nothing is cached here, so every get()
 * asks the provider again and calls the module method again.
 */
package com.zenmelio.steller.data.api;

import com.zenmelio.steller.data.api.info.InfoApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserApiModule_GetInfoServiceFactory implements Factory<InfoApiService> {
  private final UserApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserApiModule_GetInfoServiceFactory(
      UserApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InfoApiService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static InfoApiService provideInstance(
      UserApiModule module, Provider<Retrofit> retrofitProvider) {
    return proxyGetInfoService(module, retrofitProvider.get());
  }

  public static UserApiModule_GetInfoServiceFactory create(
      UserApiModule module, Provider<Retrofit> retrofitProvider) {
    return new UserApiModule_GetInfoServiceFactory(module, retrofitProvider);
  }

  /**
   * If getInfoService returns null, Preconditions.checkNotNull throws NullPointerException with
   * this message, so callers never receive a null service.
   */
  public static InfoApiService proxyGetInfoService(UserApiModule instance, Retrofit retrofit) {
    return Preconditions
        .checkNotNull(instance.getInfoService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
