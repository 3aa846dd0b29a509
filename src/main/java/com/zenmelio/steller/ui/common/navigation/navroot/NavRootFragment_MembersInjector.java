/*
 * Sets the single injected field of a NavRootFragment, its NavRootPresenter, writing the
 * package-private field from within the same package. injectMembers draws a presenter from the
 * provider on every call, so repeated injection assigns whatever the provider returns at that
 * time.
 */
package com.zenmelio.steller.ui.common.navigation.navroot;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavRootFragment_MembersInjector implements MembersInjector<NavRootFragment> {
  private final Provider<NavRootPresenter> presenterProvider;

  public NavRootFragment_MembersInjector(Provider<NavRootPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NavRootFragment> create(
      Provider<NavRootPresenter> presenterProvider) {
    return new NavRootFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NavRootFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      NavRootFragment instance, NavRootPresenter presenter) {
    instance.presenter = presenter;
  }
}
