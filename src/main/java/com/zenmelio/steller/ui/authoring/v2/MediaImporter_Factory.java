/*
 * Supplies MediaImporter instances for Dagger by taking an application context, an RxFile and a
 * Videos from providers and passing them to the constructor. Every get builds a new importer, and
 * because the constructor ensures the draft folder exists, every call may touch the filesystem.
 * create wraps the providers, and newMediaImporter builds an importer from values the caller
 * already holds.
 */
package com.zenmelio.steller.ui.authoring.v2;

import android.content.Context;

import com.zenmelio.common.rx.RxFile;
import com.zenmelio.common.utils.Videos;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaImporter_Factory implements Factory<MediaImporter> {
  private final Provider<Context> contextProvider;

  private final Provider<RxFile> rxFileProvider;

  private final Provider<Videos> videosProvider;

  public MediaImporter_Factory(Provider<Context> contextProvider, Provider<RxFile> rxFileProvider,
      Provider<Videos> videosProvider) {
    this.contextProvider = contextProvider;
    this.rxFileProvider = rxFileProvider;
    this.videosProvider = videosProvider;
  }

  @Override
  public MediaImporter get() {
    return provideInstance(contextProvider, rxFileProvider, videosProvider);
  }

  public static MediaImporter provideInstance(Provider<Context> contextProvider,
      Provider<RxFile> rxFileProvider, Provider<Videos> videosProvider) {
    // All three providers are queried on each call, so each importer receives whatever instances
    // those bindings yield at that moment.
    return new MediaImporter(contextProvider.get(), rxFileProvider.get(), videosProvider.get());
  }

  public static MediaImporter_Factory create(Provider<Context> contextProvider,
      Provider<RxFile> rxFileProvider, Provider<Videos> videosProvider) {
    return new MediaImporter_Factory(contextProvider, rxFileProvider, videosProvider);
  }

  public static MediaImporter newMediaImporter(Context context, RxFile rxFile, Videos videos) {
    return new MediaImporter(context, rxFile, videos);
  }
}
