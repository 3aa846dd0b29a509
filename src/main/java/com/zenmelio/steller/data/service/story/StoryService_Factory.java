/*
 * Dagger factory that assembles a StoryService from four providers: the story API, the story
 * cache, the story repository and the signed-in user's id. Each get reads all four providers and
 * builds a fresh service; the static helpers let callers build one without a factory instance, or
 * without providers at all.
 */
package com.zenmelio.steller.data.service.story;

import com.zenmelio.steller.data.api.story.StoryApiService;
import com.zenmelio.steller.data.db.story.StoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoryService_Factory implements Factory<StoryService> {
  private final Provider<StoryApiService> apiProvider;
  private final Provider<StoryCache> cacheProvider;
  private final Provider<StoryRepository> repositoryProvider;
  /**
   * Supplies the user id as a boxed Long; it is read once per get, so a service keeps whichever id
   * the provider returned when it was built.
   */
  private final Provider<Long> authUserIdProvider;

  public StoryService_Factory(
      Provider<StoryApiService> apiProvider,
      Provider<StoryCache> cacheProvider,
      Provider<StoryRepository> repositoryProvider,
      Provider<Long> authUserIdProvider) {
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
    this.repositoryProvider = repositoryProvider;
    this.authUserIdProvider = authUserIdProvider;
  }

  @Override
  public StoryService get() {
    return provideInstance(apiProvider, cacheProvider, repositoryProvider, authUserIdProvider);
  }

  public static StoryService provideInstance(
      Provider<StoryApiService> apiProvider,
      Provider<StoryCache> cacheProvider,
      Provider<StoryRepository> repositoryProvider,
      Provider<Long> authUserIdProvider) {
    // Arguments are passed in the same order as the constructor expects (api, cache, repository,
    // user id); reordering the providers here would mis-wire same-typed parameters only if types
    // matched, so the compiler guards this.
    return new StoryService(
        apiProvider.get(),
        cacheProvider.get(),
        repositoryProvider.get(),
        authUserIdProvider.get());
  }

  public static StoryService_Factory create(
      Provider<StoryApiService> apiProvider,
      Provider<StoryCache> cacheProvider,
      Provider<StoryRepository> repositoryProvider,
      Provider<Long> authUserIdProvider) {
    return new StoryService_Factory(apiProvider, cacheProvider, repositoryProvider, authUserIdProvider);
  }

  /**
   * Builds the service directly from ready dependencies, skipping the providers entirely.
   */
  public static StoryService newStoryService(
      StoryApiService api,
      StoryCache cache,
      StoryRepository repository,
      long authUserId) {
    return new StoryService(api, cache, repository, authUserId);
  }
}
