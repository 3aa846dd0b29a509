/*
 * Dagger-style factory for DisplayMediaGenerator. get() pulls one value from each of the five
 * providers and builds a new generator every time, with no caching. create wraps a set of
 * providers in a factory, while newDisplayMediaGenerator builds directly from ready instances.
 */
package com.zenmelio.steller.ui.authoring;

import com.zenmelio.common.rx.RxFile;
import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.common.utils.Videos;
import com.zenmelio.steller.common.Images;
import com.zenmelio.steller.ui.player.page.PageFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DisplayMediaGenerator_Factory implements Factory<DisplayMediaGenerator> {
  private final Provider<RxFile> filesProvider;

  private final Provider<Images> imagesProvider;

  private final Provider<Videos> videosProvider;

  private final Provider<PageFactory> pageFactoryProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public DisplayMediaGenerator_Factory(
      Provider<RxFile> filesProvider,
      Provider<Images> imagesProvider,
      Provider<Videos> videosProvider,
      Provider<PageFactory> pageFactoryProvider,
      Provider<SchedulerManager> schedulersProvider) {
    this.filesProvider = filesProvider;
    this.imagesProvider = imagesProvider;
    this.videosProvider = videosProvider;
    this.pageFactoryProvider = pageFactoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public DisplayMediaGenerator get() {
    // Each call builds a new generator, so callers get separate instances unless an outer scope
    // caches them.
    return provideInstance(filesProvider, imagesProvider, videosProvider, pageFactoryProvider, schedulersProvider);
  }

  public static DisplayMediaGenerator provideInstance(
      Provider<RxFile> filesProvider,
      Provider<Images> imagesProvider,
      Provider<Videos> videosProvider,
      Provider<PageFactory> pageFactoryProvider,
      Provider<SchedulerManager> schedulersProvider) {
    // The providers are read in the constructor's parameter order: files, images, videos, page
    // factory, schedulers.
    return new DisplayMediaGenerator(
        filesProvider.get(), imagesProvider.get(), videosProvider.get(), pageFactoryProvider.get(), schedulersProvider.get());
  }

  public static DisplayMediaGenerator_Factory create(
      Provider<RxFile> filesProvider,
      Provider<Images> imagesProvider,
      Provider<Videos> videosProvider,
      Provider<PageFactory> pageFactoryProvider,
      Provider<SchedulerManager> schedulersProvider) {
    return new DisplayMediaGenerator_Factory(filesProvider, imagesProvider, videosProvider, pageFactoryProvider, schedulersProvider);
  }

  public static DisplayMediaGenerator newDisplayMediaGenerator(
      RxFile files,
      Images images,
      Videos videos,
      PageFactory pageFactory,
      SchedulerManager schedulers) {
    // Skips providers entirely and passes the given instances straight to the constructor.
    return new DisplayMediaGenerator(files, images, videos, pageFactory, schedulers);
  }
}
