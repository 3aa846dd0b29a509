/*
 * Builds ThemeCache instances for the injector. get() resolves a ThemeRepository from the stored
 * provider and constructs a cache, while the static helpers build either the factory itself or a
 * cache straight from a repository.
 */
package com.zenmelio.steller.data.service.theme;

import com.zenmelio.steller.data.db.theme.ThemeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeCache_Factory implements Factory<ThemeCache> {
  private final Provider<ThemeRepository> repositoryProvider;

  public ThemeCache_Factory(Provider<ThemeRepository> repositoryProvider) {  
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ThemeCache get() {  
    return provideInstance(repositoryProvider);
  }

  /**
   * Asks the provider for a repository on each call, so this method never reuses a cache.
   */
  public static ThemeCache provideInstance(Provider<ThemeRepository> repositoryProvider) {
    return new ThemeCache(repositoryProvider.get());
  }

  public static ThemeCache_Factory create(Provider<ThemeRepository> repositoryProvider) {
    return new ThemeCache_Factory(repositoryProvider);
  }

  public static ThemeCache newThemeCache(ThemeRepository repository) {
    return new ThemeCache(repository);
  }
}
