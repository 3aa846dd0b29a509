/*
 * Supplies UserService objects for Dagger from providers of the document, user, collection and
 * upload dependencies plus a Long auth user id. get() and provideInstance resolve every provider
 * on each call and hand the results to the UserService constructor. create only wraps providers,
 * and newUserService takes values that are already resolved. No object is cached here, so each
 * request yields a new service.
 */
package com.zenmelio.steller.data.service.user;

import com.zenmelio.steller.data.api.user.UserApiService;
import com.zenmelio.steller.data.db.collection.CollectionRepository;
import com.zenmelio.steller.data.db.document.DocumentRepository;
import com.zenmelio.steller.data.db.user.UserRepository;
import com.zenmelio.steller.data.service.document.DocumentCache;
import com.zenmelio.steller.data.service.upload.UploadService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserService_Factory implements Factory<UserService> {
  /**
   * Providers are stored instead of their values so that each get() can ask again; whether those
   * answers are shared depends on how each provider is scoped.
   */
  private final Provider<DocumentCache> documentCacheProvider;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  private final Provider<UserApiService> apiProvider;

  private final Provider<UserCache> cacheProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CollectionRepository> collectionRepositoryProvider;

  private final Provider<UploadService> uploadServiceProvider;

  /**
   * newUserService receives this same value as a primitive long.
   */
  private final Provider<Long> authUserIdProvider;

  public UserService_Factory(
      Provider<DocumentCache> documentCacheProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<UserApiService> apiProvider,
      Provider<UserCache> cacheProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CollectionRepository> collectionRepositoryProvider,
      Provider<UploadService> uploadServiceProvider,
      Provider<Long> authUserIdProvider) {
    this.documentCacheProvider = documentCacheProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.collectionRepositoryProvider = collectionRepositoryProvider;
    this.uploadServiceProvider = uploadServiceProvider;
    this.authUserIdProvider = authUserIdProvider;
  }

  @Override
  public UserService get() {
    // Every call builds a new UserService.
    return provideInstance(
        documentCacheProvider,
        documentRepositoryProvider,
        apiProvider,
        cacheProvider,
        userRepositoryProvider,
        collectionRepositoryProvider,
        uploadServiceProvider,
        authUserIdProvider);
  }

  public static UserService provideInstance(
      Provider<DocumentCache> documentCacheProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<UserApiService> apiProvider,
      Provider<UserCache> cacheProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CollectionRepository> collectionRepositoryProvider,
      Provider<UploadService> uploadServiceProvider,
      Provider<Long> authUserIdProvider) {
    // Arguments follow the constructor's parameter order. Each of the eight has a different type,
    // so a mismatch fails to compile instead of silently wiring the wrong dependency.
    return new UserService(
        documentCacheProvider.get(),
        documentRepositoryProvider.get(),
        apiProvider.get(),
        cacheProvider.get(),
        userRepositoryProvider.get(),
        collectionRepositoryProvider.get(),
        uploadServiceProvider.get(),
        authUserIdProvider.get());
  }

  /**
   * create only stores the providers, and none of them is queried until get() runs.
   */
  public static UserService_Factory create(
      Provider<DocumentCache> documentCacheProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<UserApiService> apiProvider,
      Provider<UserCache> cacheProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CollectionRepository> collectionRepositoryProvider,
      Provider<UploadService> uploadServiceProvider,
      Provider<Long> authUserIdProvider) {
    return new UserService_Factory(
        documentCacheProvider,
        documentRepositoryProvider,
        apiProvider,
        cacheProvider,
        userRepositoryProvider,
        collectionRepositoryProvider,
        uploadServiceProvider,
        authUserIdProvider);
  }

  /**
   * Builds directly from ready values without touching any provider, so its result matches
   * provideInstance when given the values those providers would return.
   */
  public static UserService newUserService(
      DocumentCache documentCache,
      DocumentRepository documentRepository,
      UserApiService api,
      UserCache cache,
      UserRepository userRepository,
      CollectionRepository collectionRepository,
      UploadService uploadService,
      long authUserId) {
    return new UserService(
        documentCache,
        documentRepository,
        api,
        cache,
        userRepository,
        collectionRepository,
        uploadService,
        authUserId);
  }
}
