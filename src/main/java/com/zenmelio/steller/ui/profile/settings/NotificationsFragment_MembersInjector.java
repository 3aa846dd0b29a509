/*
 * Sets NotificationsFragment's presenter field. injectMembers takes one NotificationsPresenter
 * from the provider per call and passes it to the static injectPresenter, which assigns the field
 * directly. The field therefore has to remain accessible from this package.
 */
package com.zenmelio.steller.ui.profile.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsFragment_MembersInjector implements MembersInjector<NotificationsFragment> {
  private final Provider<NotificationsPresenter> presenterProvider;

  public NotificationsFragment_MembersInjector(Provider<NotificationsPresenter> presenterProvider) {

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
   * Being static, it can set the field from a presenter the caller already holds, without going
   * through a provider.
   */
  public static void injectPresenter(
      NotificationsFragment instance, NotificationsPresenter presenter) {
    instance.presenter = presenter;
  }
}
