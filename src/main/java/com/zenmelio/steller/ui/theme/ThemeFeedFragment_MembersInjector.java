package com.zenmelio.steller.ui.theme;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemeFeedFragment_MembersInjector implements MembersInjector<ThemeFeedFragment> {
  private final Provider<ThemeFeedPresenter> presenterProvider;

  public ThemeFeedFragment_MembersInjector(Provider<ThemeFeedPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ThemeFeedFragment> create(
      Provider<ThemeFeedPresenter> presenterProvider) {
    return new ThemeFeedFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ThemeFeedFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ThemeFeedFragment instance, ThemeFeedPresenter presenter) {
    instance.presenter = presenter;
  }
}
