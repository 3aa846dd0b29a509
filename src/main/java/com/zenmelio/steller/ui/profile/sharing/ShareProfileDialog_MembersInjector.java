/*
 * Dagger members injector for ShareProfileDialog: every injectMembers call asks the provider for a
 * presenter and writes it into the dialog's presenter field through injectPresenter. That method
 * is public and static, so it can also set the field without an injector instance.
 */
package com.zenmelio.steller.ui.profile.sharing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareProfileDialog_MembersInjector implements MembersInjector<ShareProfileDialog> {
  private final Provider<ShareProfilePresenter> presenterProvider;

  public ShareProfileDialog_MembersInjector(Provider<ShareProfilePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShareProfileDialog> create(
      Provider<ShareProfilePresenter> presenterProvider) {
    return new ShareProfileDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShareProfileDialog instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ShareProfileDialog instance,
      ShareProfilePresenter presenter) {
    instance.presenter = presenter;
  }
}
