/*
 * Supplies UserApiModule's CollectionApiService. get() pulls the scoped Retrofit from its
 * provider, passes it to getCollectionService, and throws NullPointerException if the module
 * returns null. The factory holds only the module and the provider, so any reuse of the service
 * comes from the provider chain and the scope, not from here.
 */
package com.zenmelio.steller.data.api;

import com.zenmelio.steller.data.api.collection.CollectionApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserApiModule_GetCollectionServiceFactory
    implements Factory<CollectionApiService> {
  private final UserApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserApiModule_GetCollectionServiceFactory(UserApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CollectionApiService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static CollectionApiService provideInstance(UserApiModule module,
      Provider<Retrofit> retrofitProvider) {
    // Retrofit is fetched on every call, so the proxy is built from whatever instance the provider
    // currently gives.
    return proxyGetCollectionService(module, retrofitProvider.get());
  }

  public static UserApiModule_GetCollectionServiceFactory create(
      UserApiModule module, Provider<Retrofit> retrofitProvider) {
    return new UserApiModule_GetCollectionServiceFactory(module, retrofitProvider);
  }

  public static CollectionApiService proxyGetCollectionService(
      UserApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.getCollectionService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
