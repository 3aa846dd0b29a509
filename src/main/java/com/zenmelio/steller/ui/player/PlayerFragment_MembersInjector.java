/*
 * Dagger members injector for PlayerFragment. It fills in the presenter, the Glide request manager
 * and the analytics fields. injectMembers pulls one value from each provider per call and assigns
 * it through the static inject helpers. Those helpers write the fields directly, so the fields
 * must not be private. Other generated code can call the helpers to set a single field.
 */
package com.zenmelio.steller.ui.player;

import com.bumptech.glide.RequestManager;
import com.zenmelio.common.app.IAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerFragment_MembersInjector implements MembersInjector<PlayerFragment> {
  private final Provider<PlayerPresenter> presenterProvider;

  private final Provider<RequestManager> glideManagerProvider;

  private final Provider<IAnalytics> analyticsProvider;

  public PlayerFragment_MembersInjector(
      Provider<PlayerPresenter> presenterProvider,
      Provider<RequestManager> glideManagerProvider,
      Provider<IAnalytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.glideManagerProvider = glideManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PlayerFragment> create(
      Provider<PlayerPresenter> presenterProvider,
      Provider<RequestManager> glideManagerProvider,
      Provider<IAnalytics> analyticsProvider) {
    return new PlayerFragment_MembersInjector(presenterProvider, glideManagerProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(PlayerFragment instance) {
    // Each get() may yield a new presenter unless its provider is scoped.
    injectPresenter(instance, presenterProvider.get());
    injectGlideManager(instance, glideManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Assigns directly; the presenter is not told about the fragment here.
   */
  public static void injectPresenter(
      PlayerFragment instance, PlayerPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectGlideManager(
      PlayerFragment instance, RequestManager glideManager) {
    instance.glideManager = glideManager;
  }

  public static void injectAnalytics(
      PlayerFragment instance, IAnalytics analytics) {
    instance.analytics = analytics;
  }
}
