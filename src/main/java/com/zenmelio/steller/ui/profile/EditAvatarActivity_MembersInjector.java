/*
 * Dagger injector that sets EditAvatarActivity's presenter field from a provider each time
 * injectMembers is called.
 */
package com.zenmelio.steller.ui.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditAvatarActivity_MembersInjector implements MembersInjector<EditAvatarActivity> {
  private final Provider<EditAvatarPresenter> presenterProvider;

  public EditAvatarActivity_MembersInjector(Provider<EditAvatarPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditAvatarActivity> create(Provider<EditAvatarPresenter> presenterProvider) {
    return new EditAvatarActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditAvatarActivity instance) {
    // get() is called on every injection, so the provider's scoping decides whether instances are
    // shared.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The field is assigned directly from the same package, so the activity's presenter field cannot
   * be private.
   */
  public static void injectPresenter(EditAvatarActivity instance, EditAvatarPresenter presenter) {
    instance.presenter = presenter;
  }
}
