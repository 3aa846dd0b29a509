/*
 * Dagger factory that builds an InstagramService from a provider of the API service. The provider
 * is resolved again on each get() call, so every call returns a new service.
 */
package com.zenmelio.steller.data.service.instagram;

import com.zenmelio.steller.data.api.instagram.InstagramApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstagramService_Factory implements Factory<InstagramService> {
  private final Provider<InstagramApiService> apiProvider;

  public InstagramService_Factory(Provider<InstagramApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public InstagramService get() {
    return provideInstance(apiProvider);
  }

  /**
   * get() goes through here as well, while newInstagramService skips the provider and takes an API
   * that has already been resolved.
   */
  public static InstagramService provideInstance(Provider<InstagramApiService> apiProvider) {
    return new InstagramService(apiProvider.get());
  }

  public static InstagramService_Factory create(Provider<InstagramApiService> apiProvider) {
    return new InstagramService_Factory(apiProvider);
  }

  /** Proxies {@link InstagramService#InstagramService(InstagramApiService)}. */
  public static InstagramService newInstagramService(InstagramApiService api) {
    return new InstagramService(api);
  }
}
