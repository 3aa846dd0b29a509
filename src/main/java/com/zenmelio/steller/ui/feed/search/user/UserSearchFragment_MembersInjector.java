/*
 * Sets UserSearchFragment's presenter from a provider. injectPresenter writes the field directly,
 * so the field must stay accessible from this package.
 */
package com.zenmelio.steller.ui.feed.search.user;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserSearchFragment_MembersInjector implements MembersInjector<UserSearchFragment> {
  private final Provider<UserSearchPresenter> presenterProvider;

  public UserSearchFragment_MembersInjector(Provider<UserSearchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserSearchFragment> create(
      Provider<UserSearchPresenter> presenterProvider) {
    return new UserSearchFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserSearchFragment instance) {
    // Asks the provider once for each fragment injected.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      UserSearchFragment instance, UserSearchPresenter presenter) {
    instance.presenter = presenter;
  }
}
