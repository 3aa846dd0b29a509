/*
 * Supplies ApiModule's FontApiService. get() pulls a Retrofit from its provider, hands it to the
 * module's getFontService, and rejects a null result with NullPointerException. The factory stores
 * only the module and the provider, so each get() fetches Retrofit and calls the module again.
 */
package com.zenmelio.steller.data.api;

import com.zenmelio.steller.data.api.font.FontApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_GetFontServiceFactory
    implements Factory<FontApiService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_GetFontServiceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FontApiService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static FontApiService provideInstance(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    // Retrofit is resolved here, on each call, rather than in the constructor, so creating the
    // factory does not build Retrofit.
    return proxyGetFontService(module, retrofitProvider.get());
  }

  public static ApiModule_GetFontServiceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_GetFontServiceFactory(module, retrofitProvider);
  }

  public static FontApiService proxyGetFontService(ApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.getFontService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
