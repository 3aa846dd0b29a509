/*
 * Dagger factory for the InstagramApiService binding. On each get() it asks the provider for the
 * Instagram Retrofit and passes it to InstagramModule.getInstagramService. A null result from the
 * module is turned into an exception rather than returned.
 */
package com.zenmelio.steller.data.api.instagram;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class InstagramModule_GetInstagramServiceFactory implements Factory<InstagramApiService> {
  private final InstagramModule module;
  private final Provider<Retrofit> retrofitProvider;

  public InstagramModule_GetInstagramServiceFactory(InstagramModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InstagramApiService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static InstagramApiService provideInstance(InstagramModule module,
      Provider<Retrofit> retrofitProvider) {
    // The provider is asked on every call, so whether callers share one Retrofit depends on how
    // that provider is scoped.
    return proxyGetInstagramService(module, retrofitProvider.get());
  }

  public static InstagramModule_GetInstagramServiceFactory create(InstagramModule module,
      Provider<Retrofit> retrofitProvider) {
    // Only stores the module and provider; nothing is built until get() is called.
    return new InstagramModule_GetInstagramServiceFactory(module, retrofitProvider);
  }

  public static InstagramApiService proxyGetInstagramService(InstagramModule instance,
      Retrofit retrofit) {
    // The binding is not marked @Nullable, so a null from the module throws a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(instance.getInstagramService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
