/*
 * Dagger factory for FeaturedUserCache. get() reads the repository provider and builds a new cache
 * on each call. create and newFeaturedUserCache offer provider-based and direct construction.
 */
package com.zenmelio.steller.data.service.user;

import com.zenmelio.steller.data.db.user.FeaturedUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeaturedUserCache_Factory implements Factory<FeaturedUserCache> {
  private final Provider<FeaturedUserRepository> repositoryProvider;

  public FeaturedUserCache_Factory(Provider<FeaturedUserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FeaturedUserCache get() {
    return provideInstance(repositoryProvider);
  }

  public static FeaturedUserCache provideInstance(
      Provider<FeaturedUserRepository> repositoryProvider) {
    return new FeaturedUserCache(repositoryProvider.get());
  }

  public static FeaturedUserCache_Factory create(
      Provider<FeaturedUserRepository> repositoryProvider) {
    return new FeaturedUserCache_Factory(repositoryProvider);
  }

  /**
   * Direct construction path that takes an existing repository, with no provider lookup.
   */
  public static FeaturedUserCache newFeaturedUserCache(FeaturedUserRepository repository) {
    return new FeaturedUserCache(repository);
  }
}
