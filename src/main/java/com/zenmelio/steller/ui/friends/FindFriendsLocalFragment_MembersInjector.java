/*
 * Sets FindFriendsLocalFragment's presenter field for Dagger. injectMembers takes a value from the
 * stored provider on each call and routes it through the static injectPresenter. injectPresenter
 * writes the field and can also be called alone with a ready presenter.
 */
package com.zenmelio.steller.ui.friends;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindFriendsLocalFragment_MembersInjector implements MembersInjector<FindFriendsLocalFragment> {
  private final Provider<FindFriendsLocalPresenter> presenterProvider;

  public FindFriendsLocalFragment_MembersInjector(Provider<FindFriendsLocalPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FindFriendsLocalFragment> create(Provider<FindFriendsLocalPresenter> presenterProvider) {
    return new FindFriendsLocalFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FindFriendsLocalFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FindFriendsLocalFragment instance, FindFriendsLocalPresenter presenter) {
    instance.presenter = presenter;
  }
}
