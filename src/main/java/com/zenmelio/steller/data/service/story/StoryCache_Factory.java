/*
 * Dagger factory that builds a StoryCache around a StoryRepository taken from its provider.
 */
package com.zenmelio.steller.data.service.story;

import com.zenmelio.steller.data.db.story.StoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoryCache_Factory implements Factory<StoryCache> {
  private final Provider<StoryRepository> repositoryProvider;

  public StoryCache_Factory(Provider<StoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StoryCache get() {
    return provideInstance(repositoryProvider);
  }

  public static StoryCache provideInstance(Provider<StoryRepository> repositoryProvider) {
    // The repository provider is read on every call and a new cache is built each time, so any
    // sharing of one instance comes from the component's scoping, not from this factory.
    return new StoryCache(repositoryProvider.get());
  }

  public static StoryCache_Factory create(Provider<StoryRepository> repositoryProvider) {
    return new StoryCache_Factory(repositoryProvider);
  }

  public static StoryCache newStoryCache(StoryRepository repository) {
    return new StoryCache(repository);
  }
}
