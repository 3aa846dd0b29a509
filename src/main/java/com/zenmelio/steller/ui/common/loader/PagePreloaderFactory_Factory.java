/*
 * Dagger factory that builds a new PagePreloaderFactory on each get, pulling a RequestManager and
 * a VideoService from their providers at that moment. create only stores the providers, so nothing
 * is resolved until get runs.
 */
package com.zenmelio.steller.ui.common.loader;

import com.bumptech.glide.RequestManager;
import com.zenmelio.steller.data.service.video.VideoService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PagePreloaderFactory_Factory implements Factory<PagePreloaderFactory> {
  private final Provider<RequestManager> glideProvider;

  private final Provider<VideoService> videoServiceProvider;

  public PagePreloaderFactory_Factory(
      Provider<RequestManager> glideProvider, Provider<VideoService> videoServiceProvider) {
    this.glideProvider = glideProvider;
    this.videoServiceProvider = videoServiceProvider;
  }

  @Override
  public PagePreloaderFactory get() {
    return provideInstance(glideProvider, videoServiceProvider);
  }

  public static PagePreloaderFactory provideInstance(
      Provider<RequestManager> glideProvider, Provider<VideoService> videoServiceProvider) {
    // The providers are read glide first, then the video service. No instance is kept here, so any
    // scoping comes from the providers.
    return new PagePreloaderFactory(glideProvider.get(), videoServiceProvider.get());
  }

  public static PagePreloaderFactory_Factory create(
      Provider<RequestManager> glideProvider, Provider<VideoService> videoServiceProvider) {
    return new PagePreloaderFactory_Factory(glideProvider, videoServiceProvider);
  }
}
