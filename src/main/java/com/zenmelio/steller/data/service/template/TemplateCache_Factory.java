/*
 * Dagger factory that builds a TemplateCache around a TemplateRepository taken from its provider.
 */
package com.zenmelio.steller.data.service.template;

import com.zenmelio.steller.data.db.template.TemplateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemplateCache_Factory implements Factory<TemplateCache> {
  private final Provider<TemplateRepository> repositoryProvider;

  public TemplateCache_Factory(Provider<TemplateRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TemplateCache get() {
    return provideInstance(repositoryProvider);
  }

  public static TemplateCache provideInstance(Provider<TemplateRepository> repositoryProvider) {
    // The repository provider is read on every call and a new cache is built each time, so any
    // sharing of one instance comes from the component's scoping.
    return new TemplateCache(repositoryProvider.get());
  }

  public static TemplateCache_Factory create(Provider<TemplateRepository> repositoryProvider) {
    return new TemplateCache_Factory(repositoryProvider);
  }

  public static TemplateCache newTemplateCache(TemplateRepository repository) {
    return new TemplateCache(repository);
  }
}
