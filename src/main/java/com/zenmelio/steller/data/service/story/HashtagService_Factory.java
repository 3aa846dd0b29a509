/*
 * Dagger factory that builds a HashtagService from a StoryApiService provider.
 */
package com.zenmelio.steller.data.service.story;

import com.zenmelio.steller.data.api.story.StoryApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HashtagService_Factory implements Factory<HashtagService> {
  private final Provider<StoryApiService> apiProvider;

  public HashtagService_Factory(Provider<StoryApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public HashtagService get() {
    return provideInstance(apiProvider);
  }

  public static HashtagService provideInstance(Provider<StoryApiService> apiProvider) {
    // The provider is read and a new service is built on each call, so each instance holds its own
    // cached featured list.
    return new HashtagService(apiProvider.get());
  }

  public static HashtagService_Factory create(Provider<StoryApiService> apiProvider) {
    return new HashtagService_Factory(apiProvider);
  }

  public static HashtagService newHashtagService(StoryApiService api) {
    return new HashtagService(api);
  }
}
