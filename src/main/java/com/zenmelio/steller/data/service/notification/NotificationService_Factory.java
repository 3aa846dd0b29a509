/*
 * Dagger factory that builds a NotificationService from five providers. Each provider's get() is
 * called afresh every time an instance is requested. get() and the static provideInstance share
 * one path, create wraps the providers in a factory, and newNotificationService builds the service
 * directly from dependencies that are already resolved.
 */
package com.zenmelio.steller.data.service.notification;

import com.zenmelio.steller.data.Preferences;
import com.zenmelio.steller.data.api.notification.NotificationApiService;
import com.zenmelio.steller.data.db.user.UserRepository;
import com.zenmelio.steller.data.service.document.DocumentCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationService_Factory implements Factory<NotificationService> {
  private final Provider<NotificationApiService> apiProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<DocumentCache> documentCacheProvider;
  private final Provider<Preferences> preferencesProvider;
  /**
   * The user id arrives boxed as a Long and is unboxed when an instance is built. A provider that
   * returns null would throw NullPointerException at that point.
   */
  private final Provider<Long> authUserIdProvider;

  public NotificationService_Factory(
      Provider<NotificationApiService> apiProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DocumentCache> documentCacheProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Long> authUserIdProvider) {
    this.apiProvider = apiProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.documentCacheProvider = documentCacheProvider;
    this.preferencesProvider = preferencesProvider;
    this.authUserIdProvider = authUserIdProvider;
  }

  @Override
  public NotificationService get() {
    return provideInstance(
        apiProvider, userRepositoryProvider, documentCacheProvider, preferencesProvider, authUserIdProvider);
  }

  public static NotificationService provideInstance(
      Provider<NotificationApiService> apiProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DocumentCache> documentCacheProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Long> authUserIdProvider) {
    // Resolves the providers in constructor parameter order on every call, so each call returns a
    // new service built from whatever the providers supply at that moment.
    return new NotificationService(
        apiProvider.get(),
        userRepositoryProvider.get(),
        documentCacheProvider.get(),
        preferencesProvider.get(),
        authUserIdProvider.get().longValue());
  }

  public static NotificationService_Factory create(
      Provider<NotificationApiService> apiProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DocumentCache> documentCacheProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Long> authUserIdProvider) {
    return new NotificationService_Factory(
        apiProvider, userRepositoryProvider, documentCacheProvider, preferencesProvider, authUserIdProvider);
  }

  /**
   * Proxies {@link NotificationService#NotificationService(NotificationApiService,
   * UserRepository, DocumentCache, Preferences, long)}.
   */
  public static NotificationService newNotificationService(
      NotificationApiService api,
      UserRepository userRepository,
      DocumentCache documentCache,
      Preferences preferences,
      long authUserId) {
    // Uses no providers; the caller passes already resolved dependencies, including the user id as
    // a primitive long.
    return new NotificationService(api, userRepository, documentCache, preferences, authUserId);
  }
}
