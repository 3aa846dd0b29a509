/*
 * Dagger factory for CollectionCache that takes the repository from a provider and constructs the
 * cache.
 */
package com.zenmelio.steller.data.service.collection;

import com.zenmelio.steller.data.db.collection.CollectionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionCache_Factory implements Factory<CollectionCache> {
  private final Provider<CollectionRepository> repositoryProvider;

  public CollectionCache_Factory(Provider<CollectionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CollectionCache get() {
    // Each call asks the provider for a repository and builds a new CollectionCache, so this
    // factory itself keeps no instance.
    return provideInstance(repositoryProvider);
  }

  public static CollectionCache provideInstance(Provider<CollectionRepository> repositoryProvider) {
    return new CollectionCache(repositoryProvider.get());
  }

  /**
   * Wraps a provider in a factory for use in a component's wiring.
   */
  public static CollectionCache_Factory create(Provider<CollectionRepository> repositoryProvider) {
    return new CollectionCache_Factory(repositoryProvider);
  }

  /**
   * Builds the cache straight from a repository the caller already holds, with no provider
   * involved.
   */
  public static CollectionCache newCollectionCache(CollectionRepository repository) {
    return new CollectionCache(repository);
  }
}
