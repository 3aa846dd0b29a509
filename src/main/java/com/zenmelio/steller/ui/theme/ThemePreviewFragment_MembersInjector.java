/*
 * Fills the fragment's package-private presenter field from a Provider. injectMembers asks the
 * provider for a value on each call and hands it to the static injectPresenter, which can also be
 * called directly with an existing presenter.
 */
package com.zenmelio.steller.ui.theme;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemePreviewFragment_MembersInjector
    implements MembersInjector<ThemePreviewFragment> {
  private final Provider<ThemePreviewPresenter> presenterProvider;

  public ThemePreviewFragment_MembersInjector(Provider<ThemePreviewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ThemePreviewFragment> create(
      Provider<ThemePreviewPresenter> presenterProvider) {
    return new ThemePreviewFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ThemePreviewFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ThemePreviewFragment instance,
      ThemePreviewPresenter presenter) {
    instance.presenter = presenter;
  }
}
