/*
 * Builds InfoService instances for Dagger from providers of the info API service, the document
 * repository and the Jackson ObjectMapper. get() goes through provideInstance, which resolves each
 * provider on every call, so each call creates a new InfoService. Any single instance across a
 * user scope has to come from the component that uses this factory, not from here.
 */
package com.zenmelio.steller.data.service.info;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.zenmelio.steller.data.api.info.InfoApiService;
import com.zenmelio.steller.data.db.document.DocumentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoService_Factory implements Factory<InfoService> {
  private final Provider<InfoApiService> apiProvider;

  private final Provider<DocumentRepository> repositoryProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  public InfoService_Factory(
      Provider<InfoApiService> apiProvider,
      Provider<DocumentRepository> repositoryProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public InfoService get() {
    return provideInstance(apiProvider, repositoryProvider, objectMapperProvider);
  }

  public static InfoService provideInstance(
      Provider<InfoApiService> apiProvider,
      Provider<DocumentRepository> repositoryProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    // A new InfoService also means a new shared stream and an empty cache, so nothing carries over
    // between instances.
    return new InfoService(apiProvider.get(), repositoryProvider.get(), objectMapperProvider.get());
  }

  public static InfoService_Factory create(
      Provider<InfoApiService> apiProvider,
      Provider<DocumentRepository> repositoryProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    // Only stores the providers; they are resolved later, when get() is called.
    return new InfoService_Factory(apiProvider, repositoryProvider, objectMapperProvider);
  }

  /**
   * Takes ready-made instances and skips the providers completely.
   */
  public static InfoService newInfoService(InfoApiService api, DocumentRepository repository,
      ObjectMapper objectMapper) {
    return new InfoService(api, repository, objectMapper);
  }
}
