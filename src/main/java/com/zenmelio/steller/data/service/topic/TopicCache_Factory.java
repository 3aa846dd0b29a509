/*
 * Builds TopicCache instances for the injector. get() resolves a TopicRepository from the stored
 * provider and constructs a cache, while the static helpers build either the factory itself or a
 * cache straight from a repository.
 */
package com.zenmelio.steller.data.service.topic;

import com.zenmelio.steller.data.db.topic.TopicRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicCache_Factory implements Factory<TopicCache> {
  private final Provider<TopicRepository> repositoryProvider;

  public TopicCache_Factory(Provider<TopicRepository> repositoryProvider) {  
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TopicCache get() {  
    return provideInstance(repositoryProvider);
  }

  /**
   * Asks the provider for a repository on each call, so this method never reuses a cache.
   */
  public static TopicCache provideInstance(Provider<TopicRepository> repositoryProvider) {
    return new TopicCache(repositoryProvider.get());
  }

  public static TopicCache_Factory create(Provider<TopicRepository> repositoryProvider) {
    return new TopicCache_Factory(repositoryProvider);
  }

  public static TopicCache newTopicCache(TopicRepository repository) {
    return new TopicCache(repository);
  }
}
