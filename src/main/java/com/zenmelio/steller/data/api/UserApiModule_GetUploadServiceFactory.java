/*
 * Supplies an UploadApiService: get() calls provideInstance, which takes a Retrofit from the
 * stored provider and hands it to proxyGetUploadService, which invokes
 * UserApiModule.getUploadService and rejects null. Nothing is stored here, so whether repeated
 * get() calls share one service depends on the provider and the module.
 */
package com.zenmelio.steller.data.api;

import com.zenmelio.steller.data.api.upload.UploadApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserApiModule_GetUploadServiceFactory implements Factory<UploadApiService> {
  private final UserApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserApiModule_GetUploadServiceFactory(
      UserApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UploadApiService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static UploadApiService provideInstance(
      UserApiModule module, Provider<Retrofit> retrofitProvider) {
    return proxyGetUploadService(module, retrofitProvider.get());
  }

  public static UserApiModule_GetUploadServiceFactory create(
      UserApiModule module, Provider<Retrofit> retrofitProvider) {
    return new UserApiModule_GetUploadServiceFactory(module, retrofitProvider);
  }

  /**
   * checkNotNull turns a null from getUploadService into a NullPointerException with this message,
   * so the failure shows where the service is built and not at its first use.
   */
  public static UploadApiService proxyGetUploadService(UserApiModule instance, Retrofit retrofit) {
    return Preconditions
        .checkNotNull(instance.getUploadService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
