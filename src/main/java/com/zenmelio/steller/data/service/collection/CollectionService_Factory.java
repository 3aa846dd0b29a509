/*
 * Dagger factory for CollectionService. It stores one provider for each of the service's six
 * dependencies and resolves them only when an instance is needed. get() delegates to
 * provideInstance, which calls each provider once and passes the results to the constructor. The
 * static create and newCollectionService methods offer the same construction, either from
 * providers or from ready-made values.
 */
package com.zenmelio.steller.data.service.collection;

import com.zenmelio.steller.data.api.collection.CollectionApiService;
import com.zenmelio.steller.data.db.collection.CollectionRepository;
import com.zenmelio.steller.data.db.user.UserRepository;
import com.zenmelio.steller.data.service.upload.UploadService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionService_Factory implements Factory<CollectionService> {
  private final Provider<CollectionApiService> apiProvider;

  private final Provider<CollectionCache> cacheProvider;

  private final Provider<CollectionRepository> collectionRepositoryProvider;

  private final Provider<UploadService> uploadServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Supplies the signed-in user's id as a boxed Long, while newCollectionService takes the same
   * value as a primitive long.
   */
  private final Provider<Long> authUserIdProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved while the
   * factory is being built.
   */
  public CollectionService_Factory(
      Provider<CollectionApiService> apiProvider,
      Provider<CollectionCache> cacheProvider,
      Provider<CollectionRepository> collectionRepositoryProvider,
      Provider<UploadService> uploadServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<Long> authUserIdProvider) {
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
    this.collectionRepositoryProvider = collectionRepositoryProvider;
    this.uploadServiceProvider = uploadServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.authUserIdProvider = authUserIdProvider;
  }

  @Override
  public CollectionService get() {
    // Passes this factory's stored providers, so every get() call yields a new CollectionService
    // built from fresh provider results.
    return provideInstance(
        apiProvider,
        cacheProvider,
        collectionRepositoryProvider,
        uploadServiceProvider,
        userRepositoryProvider,
        authUserIdProvider);
  }

  /**
   * The argument order here and in the constructor call below must follow CollectionService's
   * constructor parameters: api, cache, collection repository, upload service, user repository and
   * user id.
   */
  public static CollectionService provideInstance(
      Provider<CollectionApiService> apiProvider,
      Provider<CollectionCache> cacheProvider,
      Provider<CollectionRepository> collectionRepositoryProvider,
      Provider<UploadService> uploadServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<Long> authUserIdProvider) {
    // Calls each provider once, in the order listed, per service created.
    return new CollectionService(
        apiProvider.get(),
        cacheProvider.get(),
        collectionRepositoryProvider.get(),
        uploadServiceProvider.get(),
        userRepositoryProvider.get(),
        authUserIdProvider.get());
  }

  /**
   * Static entry point for building the factory from providers, equivalent to calling the
   * constructor directly.
   */
  public static CollectionService_Factory create(
      Provider<CollectionApiService> apiProvider,
      Provider<CollectionCache> cacheProvider,
      Provider<CollectionRepository> collectionRepositoryProvider,
      Provider<UploadService> uploadServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<Long> authUserIdProvider) {
    return new CollectionService_Factory(
        apiProvider,
        cacheProvider,
        collectionRepositoryProvider,
        uploadServiceProvider,
        userRepositoryProvider,
        authUserIdProvider);
  }

  /**
   * Builds the service from concrete values the caller already holds, bypassing the providers.
   */
  public static CollectionService newCollectionService(
      CollectionApiService api,
      CollectionCache cache,
      CollectionRepository collectionRepository,
      UploadService uploadService,
      UserRepository userRepository,
      long authUserId) {
    return new CollectionService(
        api, cache, collectionRepository, uploadService, userRepository, authUserId);
  }
}
