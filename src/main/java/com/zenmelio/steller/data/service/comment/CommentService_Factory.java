/*
 * Dagger factory that builds CommentService from a CommentApiService provider.
 */
package com.zenmelio.steller.data.service.comment;

import com.zenmelio.steller.data.api.comment.CommentApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentService_Factory implements Factory<CommentService> {
  private final Provider<CommentApiService> apiProvider;

  public CommentService_Factory(Provider<CommentApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CommentService get() {
    // Each call resolves the provider and constructs a new CommentService.
    return provideInstance(apiProvider);
  }

  public static CommentService provideInstance(Provider<CommentApiService> apiProvider) {
    return new CommentService(apiProvider.get());
  }

  public static CommentService_Factory create(Provider<CommentApiService> apiProvider) {
    return new CommentService_Factory(apiProvider);
  }

  /**
   * Builds the service from an API instance the caller already holds.
   */
  public static CommentService newCommentService(CommentApiService api) {
    return new CommentService(api);
  }
}
