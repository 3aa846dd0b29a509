/*
 * Supplies UserApiModule's CommentApiService. get() pulls the scoped Retrofit from its provider,
 * passes it to getCommentService, and throws NullPointerException if the module returns null. Only
 * the module and the provider are held, so any reuse of the service comes from the provider chain
 * and the scope, not from this factory.
 */
package com.zenmelio.steller.data.api;

import com.zenmelio.steller.data.api.comment.CommentApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserApiModule_GetCommentServiceFactory
    implements Factory<CommentApiService> {
  private final UserApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserApiModule_GetCommentServiceFactory(UserApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommentApiService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static CommentApiService provideInstance(UserApiModule module,
      Provider<Retrofit> retrofitProvider) {
    // Retrofit is fetched on every call, so the proxy is built from whatever instance the provider
    // currently gives.
    return proxyGetCommentService(module, retrofitProvider.get());
  }

  public static UserApiModule_GetCommentServiceFactory create(UserApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new UserApiModule_GetCommentServiceFactory(module, retrofitProvider);
  }

  public static CommentApiService proxyGetCommentService(UserApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.getCommentService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
