/*
 * Dagger factory for DeviceTokenService, holding providers for the user API, GcmTokens and the
 * authenticated user id. Each get() asks all three providers again and builds a new service.
 * create wraps providers into a factory, and newDeviceTokenService takes ready values.
 */
package com.zenmelio.steller.data.service.user;

import com.zenmelio.steller.data.api.user.UserApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceTokenService_Factory implements Factory<DeviceTokenService> {
  private final Provider<UserApiService> apiProvider;
  private final Provider<GcmTokens> gcmTokensProvider;
  /**
   * Boxed Long provider feeding a primitive long constructor parameter, so a null from it fails
   * with NullPointerException on unboxing in provideInstance.
   */
  private final Provider<Long> authUserIdProvider;

  public DeviceTokenService_Factory(
      Provider<UserApiService> apiProvider,
      Provider<GcmTokens> gcmTokensProvider,
      Provider<Long> authUserIdProvider) {
    this.apiProvider = apiProvider;
    this.gcmTokensProvider = gcmTokensProvider;
    this.authUserIdProvider = authUserIdProvider;
  }

  @Override
  public DeviceTokenService get() {
    return provideInstance(apiProvider, gcmTokensProvider, authUserIdProvider);
  }

  public static DeviceTokenService provideInstance(
      Provider<UserApiService> apiProvider,
      Provider<GcmTokens> gcmTokensProvider,
      Provider<Long> authUserIdProvider) {
    // The id is unboxed here at construction, so a later change in what the provider returns does
    // not affect this service instance.
    return new DeviceTokenService(
        apiProvider.get(), gcmTokensProvider.get(), authUserIdProvider.get());
  }

  public static DeviceTokenService_Factory create(
      Provider<UserApiService> apiProvider,
      Provider<GcmTokens> gcmTokensProvider,
      Provider<Long> authUserIdProvider) {
    return new DeviceTokenService_Factory(apiProvider, gcmTokensProvider, authUserIdProvider);
  }

  public static DeviceTokenService newDeviceTokenService(
      UserApiService api, GcmTokens gcmTokens, long authUserId) {
    return new DeviceTokenService(api, gcmTokens, authUserId);
  }
}
