/*
 * Fills the navigator fields that NavRootPresenter inherits from NavigatingPresenter on an
 * instance that already exists. It reuses that class's static setters, so the assignment logic
 * lives in one place. The presenter's own constructor field and its view are left untouched.
 */
package com.zenmelio.steller.ui.common.navigation.navroot;

import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavRootPresenter_MembersInjector implements MembersInjector<NavRootPresenter> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  public NavRootPresenter_MembersInjector(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
  }

  public static MembersInjector<NavRootPresenter> create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    return new NavRootPresenter_MembersInjector(activityNavigatorProvider, fragmentNavigatorProvider);
  }

  /**
   * Takes a value from each provider on every call, the activity navigator first and then the
   * fragment navigator. A null fragment navigator is stored as it is and only fails later, inside
   * navigator().
   */
  @Override
  public void injectMembers(NavRootPresenter instance) {
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance, fragmentNavigatorProvider.get());
  }
}
