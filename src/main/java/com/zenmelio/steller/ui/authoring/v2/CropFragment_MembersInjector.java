/*
 * Fills CropFragment's two injected fields from providers. injectMembers takes one instance from
 * each provider per call and passes it to a static setter that writes the package-visible field
 * directly, which is why those fields are not private in CropFragment.
 */
package com.zenmelio.steller.ui.authoring.v2;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CropFragment_MembersInjector implements MembersInjector<CropFragment> {
  private final Provider<CropPresenter> presenterProvider;

  private final Provider<RequestManager> glideManagerProvider;

  public CropFragment_MembersInjector(Provider<CropPresenter> presenterProvider,
      Provider<RequestManager> glideManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.glideManagerProvider = glideManagerProvider;
  }

  public static MembersInjector<CropFragment> create(Provider<CropPresenter> presenterProvider,
      Provider<RequestManager> glideManagerProvider) {
    return new CropFragment_MembersInjector(presenterProvider, glideManagerProvider);
  }

  @Override
  public void injectMembers(CropFragment instance) {
    // The presenter is set before the image loader; neither setter depends on the other.
    injectPresenter(instance, presenterProvider.get());
    injectGlideManager(instance, glideManagerProvider.get());
  }

  public static void injectPresenter(CropFragment instance, CropPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectGlideManager(CropFragment instance, RequestManager glideManager) {
    instance.glideManager = glideManager;
  }
}
