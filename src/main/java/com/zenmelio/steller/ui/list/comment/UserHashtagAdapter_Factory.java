/*
 * Builds UserHashtagAdapter instances for Dagger. get() pulls a Context, a HashtagService and a
 * UserService from the three providers on every call and passes them to the constructor, so each
 * call yields a new adapter. create wraps the providers in a factory, and newUserHashtagAdapter
 * builds an adapter directly from dependencies the caller already holds.
 */
package com.zenmelio.steller.ui.list.comment;

import android.content.Context;

import com.zenmelio.steller.data.service.story.HashtagService;
import com.zenmelio.steller.data.service.user.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserHashtagAdapter_Factory implements Factory<UserHashtagAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<HashtagService> hashtagServiceProvider;

  private final Provider<UserService> userServiceProvider;

  public UserHashtagAdapter_Factory(Provider<Context> contextProvider,
      Provider<HashtagService> hashtagServiceProvider, Provider<UserService> userServiceProvider) {
    this.contextProvider = contextProvider;
    this.hashtagServiceProvider = hashtagServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public UserHashtagAdapter get() {
    return provideInstance(contextProvider, hashtagServiceProvider, userServiceProvider);
  }

  public static UserHashtagAdapter provideInstance(Provider<Context> contextProvider,
      Provider<HashtagService> hashtagServiceProvider, Provider<UserService> userServiceProvider) {
    // The providers are read in the same order as the constructor's parameters: context, hashtag
    // service, user service.
    return new UserHashtagAdapter(contextProvider.get(), hashtagServiceProvider.get(), userServiceProvider.get());
  }

  public static UserHashtagAdapter_Factory create(Provider<Context> contextProvider,
      Provider<HashtagService> hashtagServiceProvider, Provider<UserService> userServiceProvider) {
    return new UserHashtagAdapter_Factory(contextProvider, hashtagServiceProvider, userServiceProvider);
  }

  public static UserHashtagAdapter newUserHashtagAdapter(Context context,
      HashtagService hashtagService, UserService userService) {
    return new UserHashtagAdapter(context, hashtagService, userService);
  }
}
