/*
 * Sets the presenter field of EditProfileActivity from a provider on each injection. The static
 * injectPresenter also lets a caller assign a presenter it already holds.
 */
package com.zenmelio.steller.ui.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileActivity_MembersInjector implements MembersInjector<EditProfileActivity> {
  private final Provider<EditProfilePresenter> presenterProvider;

  public EditProfileActivity_MembersInjector(Provider<EditProfilePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditProfileActivity> create(
      Provider<EditProfilePresenter> presenterProvider) {
    return new EditProfileActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditProfileActivity instance) {
    // Calls get once per injection, so reinjecting may assign a different presenter depending on
    // the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      EditProfileActivity instance, EditProfilePresenter presenter) {
    instance.presenter = presenter;
  }
}
