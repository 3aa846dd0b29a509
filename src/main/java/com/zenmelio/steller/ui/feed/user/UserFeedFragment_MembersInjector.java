/*
 * Dagger members injector that sets UserFeedFragment's presenter field. injectMembers takes one
 * presenter from the provider on each call and assigns it through the static injectPresenter.
 */
package com.zenmelio.steller.ui.feed.user;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserFeedFragment_MembersInjector
    implements MembersInjector<UserFeedFragment> {
  private final Provider<UserFeedPresenter> presenterProvider;

  public UserFeedFragment_MembersInjector(Provider<UserFeedPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserFeedFragment> create(
      Provider<UserFeedPresenter> presenterProvider) {
    return new UserFeedFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserFeedFragment instance) {
    // Whether fragments share a presenter depends on how the provider is bound, since a new get
    // happens per injection.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UserFeedFragment instance, UserFeedPresenter presenter) {
    instance.presenter = presenter;
  }
}
