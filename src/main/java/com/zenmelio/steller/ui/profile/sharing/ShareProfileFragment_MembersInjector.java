/*
 * Dagger members injector for ShareProfileFragment: each injectMembers call asks both providers
 * for an instance and assigns the presenter first, then the Glide RequestManager, through public
 * static setters that write the fragment's package-visible fields directly. create is a static
 * factory that does the same as calling the constructor.
 */
package com.zenmelio.steller.ui.profile.sharing;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareProfileFragment_MembersInjector implements MembersInjector<ShareProfileFragment> {
  private final Provider<ShareProfilePreviewPresenter> presenterProvider;

  private final Provider<RequestManager> glideManagerProvider;

  public ShareProfileFragment_MembersInjector(
      Provider<ShareProfilePreviewPresenter> presenterProvider,
      Provider<RequestManager> glideManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.glideManagerProvider = glideManagerProvider;
  }

  public static MembersInjector<ShareProfileFragment> create(
      Provider<ShareProfilePreviewPresenter> presenterProvider,
      Provider<RequestManager> glideManagerProvider) {
    return new ShareProfileFragment_MembersInjector(presenterProvider, glideManagerProvider);
  }

  @Override
  public void injectMembers(ShareProfileFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    // The two fields are independent of each other, so the order of these assignments has no
    // effect on the fragment.
    injectGlideManager(instance, glideManagerProvider.get());
  }

  public static void injectPresenter(ShareProfileFragment instance,
      ShareProfilePreviewPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectGlideManager(ShareProfileFragment instance,
      RequestManager glideManager) {
    instance.glideManager = glideManager;
  }
}
