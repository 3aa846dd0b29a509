/*
 * Builds PageImporter instances for Dagger by pulling a Videos and an RxFile from their providers
 * and passing them to the constructor. Each get() asks both providers again, so whether instances
 * are shared depends on how those providers are scoped.
 */
package com.zenmelio.steller.ui.authoring;

import com.zenmelio.common.rx.RxFile;
import com.zenmelio.common.utils.Videos;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageImporter_Factory implements Factory<PageImporter> {
  private final Provider<Videos> videosProvider;

  private final Provider<RxFile> rxFileProvider;

  public PageImporter_Factory(Provider<Videos> videosProvider, Provider<RxFile> rxFileProvider) {
    this.videosProvider = videosProvider;
    this.rxFileProvider = rxFileProvider;
  }

  @Override
  public PageImporter get() {
    // Delegates to the static provideInstance so that callers with only providers and callers of
    // get() build the object the same way.
    return provideInstance(videosProvider, rxFileProvider);
  }

  public static PageImporter provideInstance(
      Provider<Videos> videosProvider, Provider<RxFile> rxFileProvider) {
    return new PageImporter(videosProvider.get(), rxFileProvider.get());
  }

  public static PageImporter_Factory create(
      Provider<Videos> videosProvider, Provider<RxFile> rxFileProvider) {
    return new PageImporter_Factory(videosProvider, rxFileProvider);
  }

  /**
   * Takes ready instances instead of providers, so the providers held by a factory are not
   * consulted.
   */
  public static PageImporter newPageImporter(Videos videos, RxFile rxFile) {
    return new PageImporter(videos, rxFile);
  }
}
