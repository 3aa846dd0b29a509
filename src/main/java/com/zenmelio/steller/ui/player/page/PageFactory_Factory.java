/*
 * Supplies PageFactory instances to Dagger by implementing its Factory interface over four
 * javax.inject providers. get reads every provider again on each call and builds a new
 * PageFactory, so nothing is cached here and each instance keeps its own scale. create only wraps
 * the providers, while newPageFactory builds directly from ready values without involving any
 * provider.
 */
package com.zenmelio.steller.ui.player.page;

import android.content.Context;

import com.bumptech.glide.RequestManager;
import com.zenmelio.steller.data.service.font.FontService;
import com.zenmelio.steller.data.service.video.VideoService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageFactory_Factory implements Factory<PageFactory> {
  private final Provider<Context> contextProvider;
  private final Provider<RequestManager> glideManagerProvider;
  private final Provider<FontService> fontServiceProvider;
  private final Provider<VideoService> videoServiceProvider;

  public PageFactory_Factory(
      Provider<Context> contextProvider,
      Provider<RequestManager> glideManagerProvider,
      Provider<FontService> fontServiceProvider,
      Provider<VideoService> videoServiceProvider) {
    this.contextProvider = contextProvider;
    this.glideManagerProvider = glideManagerProvider;
    this.fontServiceProvider = fontServiceProvider;
    this.videoServiceProvider = videoServiceProvider;
  }

  @Override
  public PageFactory get() {
    return provideInstance(
        contextProvider, glideManagerProvider, fontServiceProvider, videoServiceProvider);
  }

  /**
   * Static so the same construction can run without a factory instance; each provider's get is
   * called once, in constructor argument order.
   */
  public static PageFactory provideInstance(
      Provider<Context> contextProvider,
      Provider<RequestManager> glideManagerProvider,
      Provider<FontService> fontServiceProvider,
      Provider<VideoService> videoServiceProvider) {
    return new PageFactory(
        contextProvider.get(),
        glideManagerProvider.get(),
        fontServiceProvider.get(),
        videoServiceProvider.get());
  }

  /**
   * Only stores the providers; none is read until get is called.
   */
  public static PageFactory_Factory create(
      Provider<Context> contextProvider,
      Provider<RequestManager> glideManagerProvider,
      Provider<FontService> fontServiceProvider,
      Provider<VideoService> videoServiceProvider) {
    return new PageFactory_Factory(
        contextProvider, glideManagerProvider, fontServiceProvider, videoServiceProvider);
  }

  public static PageFactory newPageFactory(
      Context context,
      RequestManager glideManager,
      FontService fontService,
      VideoService videoService) {
    return new PageFactory(context, glideManager, fontService, videoService);
  }
}
