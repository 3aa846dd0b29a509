/*
 * Sets a UserSettingsListFragment's package-private presenter field. injectMembers asks the
 * Provider for a presenter on each call, while injectPresenter assigns an instance the caller
 * already has.
 */
package com.zenmelio.steller.ui.profile.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserSettingsListFragment_MembersInjector implements MembersInjector<UserSettingsListFragment> {
  private final Provider<UserSettingsListPresenter> presenterProvider;

  public UserSettingsListFragment_MembersInjector(Provider<UserSettingsListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserSettingsListFragment> create(
      Provider<UserSettingsListPresenter> presenterProvider) {
    return new UserSettingsListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserSettingsListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UserSettingsListFragment instance,
      UserSettingsListPresenter presenter) {
    // A plain field write, which works only because presenter is package-private and this class is
    // in the same package.
    instance.presenter = presenter;
  }
}
