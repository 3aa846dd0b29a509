/*
 * Supplies a NotificationApiService: get() forwards to provideInstance, which resolves a Retrofit
 * from the stored provider and passes it to proxyGetNotificationService, which invokes
 * UserApiModule.getNotificationService and rejects null. No result is stored in this class, so any
 * reuse of the Retrofit or service depends on the provider and the module.
 */
package com.zenmelio.steller.data.api;

import com.zenmelio.steller.data.api.notification.NotificationApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserApiModule_GetNotificationServiceFactory implements Factory<NotificationApiService> {
  private final UserApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserApiModule_GetNotificationServiceFactory(
      UserApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationApiService get() {
    return provideInstance(module, retrofitProvider);
  }

  /**
   * The provider is resolved before the module method runs, so a failing provider stops the call
   * before getNotificationService is reached.
   */
  public static NotificationApiService provideInstance(
      UserApiModule module, Provider<Retrofit> retrofitProvider) {
    return proxyGetNotificationService(module, retrofitProvider.get());
  }

  public static UserApiModule_GetNotificationServiceFactory create(
      UserApiModule module, Provider<Retrofit> retrofitProvider) {
    return new UserApiModule_GetNotificationServiceFactory(module, retrofitProvider);
  }

  public static NotificationApiService proxyGetNotificationService(UserApiModule instance,
      Retrofit retrofit) {
    // A null from the module becomes a NullPointerException with this message rather than a null
    // service.
    return Preconditions
        .checkNotNull(instance.getNotificationService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
