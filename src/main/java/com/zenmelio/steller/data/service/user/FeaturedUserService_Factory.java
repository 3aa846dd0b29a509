/*
 * Dagger factory for FeaturedUserService that pulls the user API and the FeaturedUserCache from
 * their providers on each get() and constructs a new service. create wraps the two providers, and
 * newFeaturedUserService accepts instances directly.
 */
package com.zenmelio.steller.data.service.user;

import com.zenmelio.steller.data.api.user.UserApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeaturedUserService_Factory implements Factory<FeaturedUserService> {
  private final Provider<UserApiService> apiProvider;
  private final Provider<FeaturedUserCache> cacheProvider;

  public FeaturedUserService_Factory(
      Provider<UserApiService> apiProvider, Provider<FeaturedUserCache> cacheProvider) {
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public FeaturedUserService get() {
    return provideInstance(apiProvider, cacheProvider);
  }

  public static FeaturedUserService provideInstance(
      Provider<UserApiService> apiProvider, Provider<FeaturedUserCache> cacheProvider) {
    return new FeaturedUserService(apiProvider.get(), cacheProvider.get());
  }

  public static FeaturedUserService_Factory create(
      Provider<UserApiService> apiProvider, Provider<FeaturedUserCache> cacheProvider) {
    return new FeaturedUserService_Factory(apiProvider, cacheProvider);
  }

  /**
   * Builds the service from instances the caller already holds, with no provider lookup.
   */
  public static FeaturedUserService newFeaturedUserService(
      UserApiService api, FeaturedUserCache cache) {
    return new FeaturedUserService(api, cache);
  }
}
