/*
 * Supplies a TopicApiService: get() forwards to provideInstance, which resolves a Retrofit from
 * the stored provider and passes it to proxyGetTopicService, which calls
 * UserApiModule.getTopicService and refuses a null result. The factory holds no result, so every
 * get() asks the provider and the module again.
 */
package com.zenmelio.steller.data.api;

import com.zenmelio.steller.data.api.topic.TopicApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserApiModule_GetTopicServiceFactory implements Factory<TopicApiService> {
  private final UserApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserApiModule_GetTopicServiceFactory(
      UserApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TopicApiService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static TopicApiService provideInstance(
      UserApiModule module, Provider<Retrofit> retrofitProvider) {
    return proxyGetTopicService(module, retrofitProvider.get());
  }

  public static UserApiModule_GetTopicServiceFactory create(
      UserApiModule module, Provider<Retrofit> retrofitProvider) {
    return new UserApiModule_GetTopicServiceFactory(module, retrofitProvider);
  }

  /**
   * If getTopicService returns null, checkNotNull throws NullPointerException with this message
   * rather than returning null.
   */
  public static TopicApiService proxyGetTopicService(UserApiModule instance, Retrofit retrofit) {
    return Preconditions
        .checkNotNull(instance.getTopicService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
