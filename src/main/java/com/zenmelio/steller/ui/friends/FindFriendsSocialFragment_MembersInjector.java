/*
 * Writes a provided FindFriendsSocialPresenter into the fragment's package-visible presenter
 * field, following Dagger's MembersInjector contract.
 */
package com.zenmelio.steller.ui.friends;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindFriendsSocialFragment_MembersInjector implements MembersInjector<FindFriendsSocialFragment> {
  private final Provider<FindFriendsSocialPresenter> presenterProvider;

  public FindFriendsSocialFragment_MembersInjector(
      Provider<FindFriendsSocialPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FindFriendsSocialFragment> create(
      Provider<FindFriendsSocialPresenter> presenterProvider) {
    return new FindFriendsSocialFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FindFriendsSocialFragment instance) {
    // A value is requested from the provider on every injection. injectPresenter is static, so
    // callers can also set the field directly without a provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      FindFriendsSocialFragment instance, FindFriendsSocialPresenter presenter) {
    instance.presenter = presenter;
  }
}
