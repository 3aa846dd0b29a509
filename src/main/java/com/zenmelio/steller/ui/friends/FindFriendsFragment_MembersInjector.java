/*
 * Sets FindFriendsFragment's presenter field through Dagger's MembersInjector contract.
 * injectMembers takes a value from the stored provider on each call and passes it to the static
 * injectPresenter, which can also be called directly with a ready presenter.
 */
package com.zenmelio.steller.ui.friends;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindFriendsFragment_MembersInjector implements MembersInjector<FindFriendsFragment> {
  private final Provider<FindFriendsPresenter> presenterProvider;

  public FindFriendsFragment_MembersInjector(Provider<FindFriendsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FindFriendsFragment> create(Provider<FindFriendsPresenter> presenterProvider) {
    return new FindFriendsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FindFriendsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FindFriendsFragment instance, FindFriendsPresenter presenter) {
    instance.presenter = presenter;
  }
}
