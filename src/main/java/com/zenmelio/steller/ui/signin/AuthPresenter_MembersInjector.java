/*
 * Sets the two navigator fields that AuthPresenter gets from NavigatingPresenter on an instance
 * that already exists. Each value is taken from its provider at the moment injectMembers runs, and
 * the setting itself is done by NavigatingPresenter's own injector.
 */
package com.zenmelio.steller.ui.signin;

import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthPresenter_MembersInjector implements MembersInjector<AuthPresenter> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  public AuthPresenter_MembersInjector(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
  }

  public static MembersInjector<AuthPresenter> create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    return new AuthPresenter_MembersInjector(
        activityNavigatorProvider, fragmentNavigatorProvider);
  }

  @Override
  public void injectMembers(AuthPresenter instance) {
    // Both providers are read again on each call, so injecting the same presenter twice can
    // replace its navigators with other instances.
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
  }
}
