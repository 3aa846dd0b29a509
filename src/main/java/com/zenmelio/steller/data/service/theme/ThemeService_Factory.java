/*
 * Supplies ThemeService to the injector by pulling a ThemeApiService and a ThemeCache from their
 * providers and calling the constructor. get() repeats this on every call, create() wraps the two
 * providers, and newThemeService builds a service from instances that are already resolved.
 */
package com.zenmelio.steller.data.service.theme;

import com.zenmelio.steller.data.api.theme.ThemeApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeService_Factory implements Factory<ThemeService> {
  private final Provider<ThemeApiService> apiProvider;

  private final Provider<ThemeCache> cacheProvider;

  public ThemeService_Factory(Provider<ThemeApiService> apiProvider,
      Provider<ThemeCache> cacheProvider) {  
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ThemeService get() {  
    return provideInstance(apiProvider, cacheProvider);
  }

  public static ThemeService provideInstance(Provider<ThemeApiService> apiProvider,
      Provider<ThemeCache> cacheProvider) {
    // Reads the providers once per call, the API provider first and then the cache provider,
    // matching the constructor's parameter order.
    return new ThemeService(apiProvider.get(), cacheProvider.get());
  }

  public static ThemeService_Factory create(Provider<ThemeApiService> apiProvider,
      Provider<ThemeCache> cacheProvider) {
    return new ThemeService_Factory(apiProvider, cacheProvider);
  }

  public static ThemeService newThemeService(ThemeApiService api, ThemeCache cache) {
    return new ThemeService(api, cache);
  }
}
