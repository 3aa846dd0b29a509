/*
 * Dagger factory that builds a TemplateService from providers of the template API and the template
 * cache.
 */
package com.zenmelio.steller.data.service.template;

import com.zenmelio.steller.data.api.template.TemplateApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemplateService_Factory implements Factory<TemplateService> {
  private final Provider<TemplateApiService> apiProvider;
  private final Provider<TemplateCache> cacheProvider;

  public TemplateService_Factory(
      Provider<TemplateApiService> apiProvider,
      Provider<TemplateCache> cacheProvider) {
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public TemplateService get() {
    return provideInstance(apiProvider, cacheProvider);
  }

  public static TemplateService provideInstance(
      Provider<TemplateApiService> apiProvider,
      Provider<TemplateCache> cacheProvider) {
    // Both providers are read on every call, so each get returns a new service; the cache it
    // receives depends on how the component scopes TemplateCache.
    return new TemplateService(apiProvider.get(), cacheProvider.get());
  }

  /**
   * Wraps the two providers in a factory instance that the component can hold and call repeatedly.
   */
  public static TemplateService_Factory create(
      Provider<TemplateApiService> apiProvider,
      Provider<TemplateCache> cacheProvider) {
    return new TemplateService_Factory(apiProvider, cacheProvider);
  }

  /**
   * Builds the service directly from ready dependencies, skipping the providers entirely.
   */
  public static TemplateService newTemplateService(
      TemplateApiService api,
      TemplateCache cache) {
    return new TemplateService(api, cache);
  }
}
