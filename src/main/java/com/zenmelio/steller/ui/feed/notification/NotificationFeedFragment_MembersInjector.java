/*
 * Fills the presenter field of NotificationFeedFragment from a provider. injectMembers fetches one
 * presenter per call, and injectPresenter writes the package-private field directly, which is why
 * that field can't be private.
 */
package com.zenmelio.steller.ui.feed.notification;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationFeedFragment_MembersInjector implements MembersInjector<NotificationFeedFragment> {
  private final Provider<NotificationFeedPresenter> presenterProvider;

  public NotificationFeedFragment_MembersInjector(
      Provider<NotificationFeedPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotificationFeedFragment> create(
      Provider<NotificationFeedPresenter> presenterProvider) {
    return new NotificationFeedFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NotificationFeedFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      NotificationFeedFragment instance, NotificationFeedPresenter presenter) {
    instance.presenter = presenter;
  }
}
