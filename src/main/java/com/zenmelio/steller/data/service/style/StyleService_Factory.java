/*
 * Dagger factory that builds a StyleService from providers of the style API and the style cache.
 */
package com.zenmelio.steller.data.service.style;

import com.zenmelio.steller.data.api.style.StyleApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StyleService_Factory implements Factory<StyleService> {
  private final Provider<StyleApiService> apiProvider;
  private final Provider<StyleCache> cacheProvider;

  public StyleService_Factory(Provider<StyleApiService> apiProvider, Provider<StyleCache> cacheProvider) {
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public StyleService get() {
    return provideInstance(apiProvider, cacheProvider);
  }

  public static StyleService provideInstance(Provider<StyleApiService> apiProvider, Provider<StyleCache> cacheProvider) {
    // Both providers are read on every call, so each get returns a new service; the cache it
    // receives depends on how the component scopes StyleCache.
    return new StyleService(apiProvider.get(), cacheProvider.get());
  }

  public static StyleService_Factory create(Provider<StyleApiService> apiProvider, Provider<StyleCache> cacheProvider) {
    return new StyleService_Factory(apiProvider, cacheProvider);
  }

  /**
   * Builds the service directly from ready dependencies, skipping the providers entirely.
   */
  public static StyleService newStyleService(StyleApiService api, StyleCache cache) {
    return new StyleService(api, cache);
  }
}
