/*
 * Supplies DocumentCache objects to Dagger: the factory keeps a repository provider and an
 * ObjectMapper provider, and get resolves both through provideInstance to build a new
 * DocumentCache on each call, while create wraps a pair of providers in a new factory.
 */
package com.zenmelio.steller.data.service.document;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.zenmelio.steller.data.db.document.DocumentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentCache_Factory implements Factory<DocumentCache> {
  private final Provider<DocumentRepository> repositoryProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  public DocumentCache_Factory(
      Provider<DocumentRepository> repositoryProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public DocumentCache get() {
    return provideInstance(repositoryProvider, objectMapperProvider);
  }

  public static DocumentCache provideInstance(
      Provider<DocumentRepository> repositoryProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    // The repository is resolved before the mapper, matching the constructor's parameter order.
    return new DocumentCache(repositoryProvider.get(), objectMapperProvider.get());
  }

  public static DocumentCache_Factory create(
      Provider<DocumentRepository> repositoryProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    return new DocumentCache_Factory(repositoryProvider, objectMapperProvider);
  }
}
