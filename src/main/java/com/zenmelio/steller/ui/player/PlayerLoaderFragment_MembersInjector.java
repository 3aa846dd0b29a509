/*
 * Assigns dependencies directly into PlayerLoaderFragment's package-visible fields, one static
 * method per field, so the fragment must already exist before either call.
 */
package com.zenmelio.steller.ui.player;

import com.bumptech.glide.RequestManager;

public final class PlayerLoaderFragment_MembersInjector {
  public static void injectPresenter(
      PlayerLoaderFragment instance, PlayerLoadingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectGlideManager(
      PlayerLoaderFragment instance, RequestManager glideManager) {
    instance.glideManager = glideManager;
  }
}
