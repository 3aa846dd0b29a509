/*
 * Sets the presenter field of a NotificationsFragment from a provider. injectMembers takes one
 * presenter from the provider on each call and writes it through injectPresenter, which assigns
 * the package-visible field directly.
 */
package com.zenmelio.steller.ui.notifications;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsFragment_MembersInjector
    implements MembersInjector<NotificationsFragment> {
  private final Provider<NotificationsPresenter> presenterProvider;

  public NotificationsFragment_MembersInjector(
      Provider<NotificationsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotificationsFragment> create(
      Provider<NotificationsPresenter> presenterProvider) {
    return new NotificationsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NotificationsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so the field write can be reused with a presenter obtained elsewhere. No null check is
   * made.
   */
  public static void injectPresenter(
      NotificationsFragment instance, NotificationsPresenter presenter) {
    instance.presenter = presenter;
  }
}
