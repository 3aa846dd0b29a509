/*
 * Supplies UserApiModule's FontApiService. get() pulls the scoped Retrofit from its provider,
 * passes it to getFontService, and throws NullPointerException if the module returns null. Only
 * the module and the provider are held, so any reuse comes from the provider chain and the scope
 * rather than this factory.
 */
package com.zenmelio.steller.data.api;

import com.zenmelio.steller.data.api.font.FontApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserApiModule_GetFontServiceFactory
    implements Factory<FontApiService> {
  private final UserApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserApiModule_GetFontServiceFactory(UserApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FontApiService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static FontApiService provideInstance(UserApiModule module,
      Provider<Retrofit> retrofitProvider) {
    // Retrofit is fetched on every call, so the proxy comes from whatever instance the provider
    // currently gives.
    return proxyGetFontService(module, retrofitProvider.get());
  }

  public static UserApiModule_GetFontServiceFactory create(UserApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new UserApiModule_GetFontServiceFactory(module, retrofitProvider);
  }

  public static FontApiService proxyGetFontService(UserApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.getFontService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
