/*
 * Supplies a UserApiService: get() delegates to provideInstance, which resolves a Retrofit from
 * the stored provider and passes it to proxyGetUserService, which calls
 * UserApiModule.getUserService and refuses a null result. No instance is kept in this class, so
 * each get() repeats the provider lookup and the module call.
 */
package com.zenmelio.steller.data.api;

import com.zenmelio.steller.data.api.user.UserApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserApiModule_GetUserServiceFactory implements Factory<UserApiService> {
  private final UserApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserApiModule_GetUserServiceFactory(
      UserApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApiService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static UserApiService provideInstance(
      UserApiModule module, Provider<Retrofit> retrofitProvider) {
    return proxyGetUserService(module, retrofitProvider.get());
  }

  public static UserApiModule_GetUserServiceFactory create(
      UserApiModule module, Provider<Retrofit> retrofitProvider) {
    return new UserApiModule_GetUserServiceFactory(module, retrofitProvider);
  }

  /**
   * A null from getUserService is rejected by checkNotNull with a NullPointerException carrying
   * this message, so callers never see a null service.
   */
  public static UserApiService proxyGetUserService(UserApiModule instance, Retrofit retrofit) {
    return Preconditions
        .checkNotNull(instance.getUserService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
