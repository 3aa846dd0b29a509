/*
 * Builds FontService instances for Dagger by taking a context, a font API service, a font
 * repository and an RxHttp client from four providers and passing them to the FontService
 * constructor. get() calls provideInstance, which pulls one value from each provider at that
 * moment. The create and newFontService helpers give other ways to reach the same constructor.
 */
package com.zenmelio.steller.data.service.font;

import android.content.Context;

import com.zenmelio.common.rx.RxHttp;
import com.zenmelio.steller.data.api.font.FontApiService;
import com.zenmelio.steller.data.db.font.FontRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FontService_Factory implements Factory<FontService> {
  private final Provider<Context> contextProvider;

  private final Provider<FontApiService> apiProvider;

  private final Provider<FontRepository> repositoryProvider;

  private final Provider<RxHttp> httpClientProvider;

  public FontService_Factory(
      Provider<Context> contextProvider,
      Provider<FontApiService> apiProvider,
      Provider<FontRepository> repositoryProvider,
      Provider<RxHttp> httpClientProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public FontService get() {
    // Nothing is cached here, so each call builds a new FontService unless the providers
    // themselves return shared instances.
    return provideInstance(contextProvider, apiProvider, repositoryProvider, httpClientProvider);
  }

  public static FontService provideInstance(
      Provider<Context> contextProvider,
      Provider<FontApiService> apiProvider,
      Provider<FontRepository> repositoryProvider,
      Provider<RxHttp> httpClientProvider) {
    // Arguments go in constructor order: context, API service, repository, then HTTP client.
    return new FontService(contextProvider.get(), apiProvider.get(), repositoryProvider.get(), httpClientProvider.get());
  }

  /**
   * Only stores the providers; none of them is resolved until get() is called.
   */
  public static FontService_Factory create(
      Provider<Context> contextProvider,
      Provider<FontApiService> apiProvider,
      Provider<FontRepository> repositoryProvider,
      Provider<RxHttp> httpClientProvider) {
    return new FontService_Factory(contextProvider, apiProvider, repositoryProvider, httpClientProvider);
  }

  /**
   * Skips the providers completely and passes ready-made instances straight to the constructor.
   */
  public static FontService newFontService(Context context, FontApiService api,
      FontRepository repository, RxHttp httpClient) {
    return new FontService(context, api, repository, httpClient);
  }
}
