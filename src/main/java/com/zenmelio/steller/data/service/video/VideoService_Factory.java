/*
 * Builds VideoService objects for Dagger from a Context provider and an RxHttp provider. get()
 * reads both providers and calls the constructor, and newVideoService takes the two values
 * directly.
 */
package com.zenmelio.steller.data.service.video;

import android.content.Context;

import com.zenmelio.common.rx.RxHttp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoService_Factory implements Factory<VideoService> {
  private final Provider<Context> contextProvider;

  private final Provider<RxHttp> rxHttpProvider;

  public VideoService_Factory(Provider<Context> contextProvider, Provider<RxHttp> rxHttpProvider) {
    this.contextProvider = contextProvider;
    this.rxHttpProvider = rxHttpProvider;
  }

  @Override
  public VideoService get() {
    // Each call runs the constructor again, creating the cache directory if needed and opening a
    // new disk cache over it. Any failure there surfaces here as a RuntimeException.
    return provideInstance(contextProvider, rxHttpProvider);
  }

  public static VideoService provideInstance(
      Provider<Context> contextProvider, Provider<RxHttp> rxHttpProvider) {
    return new VideoService(contextProvider.get(), rxHttpProvider.get());
  }

  public static VideoService_Factory create(
      Provider<Context> contextProvider, Provider<RxHttp> rxHttpProvider) {
    return new VideoService_Factory(contextProvider, rxHttpProvider);
  }

  /**
   * The constructor uses the context only for getCacheDir.
   */
  public static VideoService newVideoService(Context context, RxHttp http) {
    return new VideoService(context, http);
  }
}
