/*
 * Dagger factory that builds UploadService from an RxHttp client and the upload API service. Both
 * get() and provideInstance pull a value from each provider on every call, so any sharing depends
 * on how the providers are bound. create wraps providers into a factory, while newUploadService
 * takes instances the caller already holds.
 */
package com.zenmelio.steller.data.service.upload;

import com.zenmelio.common.rx.RxHttp;
import com.zenmelio.steller.data.api.upload.UploadApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadService_Factory implements Factory<UploadService> {
  private final Provider<RxHttp> clientProvider;
  private final Provider<UploadApiService> apiProvider;

  public UploadService_Factory(
      Provider<RxHttp> clientProvider, Provider<UploadApiService> apiProvider) {
    this.clientProvider = clientProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public UploadService get() {
    return provideInstance(clientProvider, apiProvider);
  }

  public static UploadService provideInstance(
      Provider<RxHttp> clientProvider, Provider<UploadApiService> apiProvider) {
    return new UploadService(clientProvider.get(), apiProvider.get());
  }

  public static UploadService_Factory create(
      Provider<RxHttp> clientProvider, Provider<UploadApiService> apiProvider) {
    return new UploadService_Factory(clientProvider, apiProvider);
  }

  /**
   * Skips providers entirely and passes the given client and api straight to the constructor.
   */
  public static UploadService newUploadService(RxHttp client, UploadApiService api) {
    return new UploadService(client, api);
  }
}
