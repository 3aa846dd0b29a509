/*
 * Sets ThemePickerFragment's presenter field from a provider. injectPresenter assigns the field
 * directly, which needs the field to be non-private.
 */
package com.zenmelio.steller.ui.theme;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemePickerFragment_MembersInjector
    implements MembersInjector<ThemePickerFragment> {
  private final Provider<ThemePickerPresenter> presenterProvider;

  public ThemePickerFragment_MembersInjector(Provider<ThemePickerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ThemePickerFragment> create(
      Provider<ThemePickerPresenter> presenterProvider) {
    return new ThemePickerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ThemePickerFragment instance) {
    // The provider is asked once for each injection.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ThemePickerFragment instance, ThemePickerPresenter presenter) {
    instance.presenter = presenter;
  }
}
