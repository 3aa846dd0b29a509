/*
 * Supplies a StoryApiService: get() delegates to provideInstance, which takes a Retrofit from the
 * stored provider and passes it to proxyGetStoryService, which calls UserApiModule.getStoryService
 * and refuses a null result. No instance is held here, so each get() repeats the provider lookup
 * and the module call.
 */
package com.zenmelio.steller.data.api;

import com.zenmelio.steller.data.api.story.StoryApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserApiModule_GetStoryServiceFactory implements Factory<StoryApiService> {
  private final UserApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserApiModule_GetStoryServiceFactory(
      UserApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StoryApiService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static StoryApiService provideInstance(
      UserApiModule module, Provider<Retrofit> retrofitProvider) {
    return proxyGetStoryService(module, retrofitProvider.get());
  }

  public static UserApiModule_GetStoryServiceFactory create(
      UserApiModule module, Provider<Retrofit> retrofitProvider) {
    return new UserApiModule_GetStoryServiceFactory(module, retrofitProvider);
  }

  /**
   * If getStoryService returns null, checkNotNull throws NullPointerException with this message,
   * so callers never get a null service.
   */
  public static StoryApiService proxyGetStoryService(UserApiModule instance, Retrofit retrofit) {
    return Preconditions
        .checkNotNull(instance.getStoryService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
