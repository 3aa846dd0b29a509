package com.zenmelio.steller.ui.player;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerLoaderFragment_MembersInjector implements MembersInjector<PlayerLoaderFragment> {
  private final Provider<PlayerLoadingPresenter> presenterProvider;

  private final Provider<RequestManager> glideManagerProvider;

  public PlayerLoaderFragment_MembersInjector(
      Provider<PlayerLoadingPresenter> presenterProvider,
      Provider<RequestManager> glideManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.glideManagerProvider = glideManagerProvider;
  }

  public static MembersInjector<PlayerLoaderFragment> create(
      Provider<PlayerLoadingPresenter> presenterProvider,
      Provider<RequestManager> glideManagerProvider) {
    return new PlayerLoaderFragment_MembersInjector(presenterProvider, glideManagerProvider);
  }

  @Override
  public void injectMembers(PlayerLoaderFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectGlideManager(instance, glideManagerProvider.get());
  }

  public static void injectPresenter(
      PlayerLoaderFragment instance, PlayerLoadingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectGlideManager(
      PlayerLoaderFragment instance, RequestManager glideManager) {
    instance.glideManager = glideManager;
  }
}
