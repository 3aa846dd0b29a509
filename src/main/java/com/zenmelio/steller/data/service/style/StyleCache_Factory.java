/*
 * Dagger factory that builds a StyleCache around a StyleRepository taken from its provider.
 */
package com.zenmelio.steller.data.service.style;

import com.zenmelio.steller.data.db.style.StyleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StyleCache_Factory implements Factory<StyleCache> {
  private final Provider<StyleRepository> repositoryProvider;

  public StyleCache_Factory(Provider<StyleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StyleCache get() {
    return provideInstance(repositoryProvider);
  }

  public static StyleCache provideInstance(Provider<StyleRepository> repositoryProvider) {
    // The repository provider is read on every call and a new cache is built each time, so any
    // sharing of one instance comes from the component's scoping.
    return new StyleCache(repositoryProvider.get());
  }

  public static StyleCache_Factory create(Provider<StyleRepository> repositoryProvider) {
    return new StyleCache_Factory(repositoryProvider);
  }

  public static StyleCache newStyleCache(StyleRepository repository) {
    return new StyleCache(repository);
  }
}
