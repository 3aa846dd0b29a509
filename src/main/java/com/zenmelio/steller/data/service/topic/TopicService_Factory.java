/*
 * Supplies TopicService to the injector. Each get() call resolves the API service, cache,
 * repository and signed-in user id from their providers and calls the constructor. create() stores
 * the four providers, and newTopicService builds a service from values that are already resolved.
 */
package com.zenmelio.steller.data.service.topic;

import com.zenmelio.steller.data.api.topic.TopicApiService;
import com.zenmelio.steller.data.db.topic.TopicRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicService_Factory implements Factory<TopicService> {
  private final Provider<TopicApiService> apiProvider;

  private final Provider<TopicCache> cacheProvider;

  private final Provider<TopicRepository> topicRepositoryProvider;

  /**
   * Yields the user id boxed as Long. provideInstance unboxes it for the constructor's long
   * parameter, so a null from this provider throws NullPointerException there.
   */
  private final Provider<Long> authUserIdProvider;

  public TopicService_Factory(Provider<TopicApiService> apiProvider,
      Provider<TopicCache> cacheProvider,
      Provider<TopicRepository> topicRepositoryProvider,
      Provider<Long> authUserIdProvider) {  
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
    this.topicRepositoryProvider = topicRepositoryProvider;
    this.authUserIdProvider = authUserIdProvider;
  }

  @Override
  public TopicService get() {  
    return provideInstance(apiProvider, cacheProvider, topicRepositoryProvider, authUserIdProvider);
  }

  public static TopicService provideInstance(Provider<TopicApiService> apiProvider,
      Provider<TopicCache> cacheProvider,
      Provider<TopicRepository> topicRepositoryProvider,
      Provider<Long> authUserIdProvider) {
    // Each provider is read exactly once per call, in the constructor's parameter order.
    return new TopicService(apiProvider.get(), cacheProvider.get(), topicRepositoryProvider.get(), authUserIdProvider.get());
  }

  public static TopicService_Factory create(Provider<TopicApiService> apiProvider,
      Provider<TopicCache> cacheProvider,
      Provider<TopicRepository> topicRepositoryProvider,
      Provider<Long> authUserIdProvider) {
    return new TopicService_Factory(apiProvider, cacheProvider, topicRepositoryProvider, authUserIdProvider);
  }

  public static TopicService newTopicService(TopicApiService api, TopicCache cache,
      TopicRepository topicRepository, long authUserId) {
    return new TopicService(api, cache, topicRepository, authUserId);
  }
}
