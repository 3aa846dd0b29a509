/*
 * Sets the two navigator fields of any NavigatingPresenter from providers. Its static inject
 * methods are the shared setters called by the subclass injectors here and in navroot, so changing
 * them changes how every one of those presenters is filled.
 */
package com.zenmelio.steller.ui.common.presenter;

import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigatingPresenter_MembersInjector
    implements MembersInjector<NavigatingPresenter> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  public NavigatingPresenter_MembersInjector(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
  }

  public static MembersInjector<NavigatingPresenter> create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    return new NavigatingPresenter_MembersInjector(
        activityNavigatorProvider, fragmentNavigatorProvider);
  }

  @Override
  public void injectMembers(NavigatingPresenter instance) {
    // Takes a fresh value from each provider on every call, in a fixed order: the activity
    // navigator, then the fragment navigator.
    injectActivityNavigator(instance, activityNavigatorProvider.get());
    injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
  }

  public static void injectActivityNavigator(
      NavigatingPresenter instance, ActivityNavigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }

  public static void injectFragmentNavigator(
      NavigatingPresenter instance, FragmentNavigator fragmentNavigator) {
    // Plain assignment with no null check. A null value makes navigator() throw later.
    instance.fragmentNavigator = fragmentNavigator;
  }
}
