/*
 * Builds NavRootPresenter instances for dependency injection. get() delegates to provideInstance,
 * which runs the constructor with an ActivityNavigator. It then fills the inherited navigator
 * fields through NavigatingPresenter's static setters, reading the providers again on every call.
 */
package com.zenmelio.steller.ui.common.navigation.navroot;

import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavRootPresenter_Factory implements Factory<NavRootPresenter> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  public NavRootPresenter_Factory(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
  }

  @Override
  public NavRootPresenter get() {
    return provideInstance(activityNavigatorProvider, fragmentNavigatorProvider);
  }

  public static NavRootPresenter provideInstance(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    // Each get() makes a new presenter. The activity navigator provider is read once for the
    // constructor and once more for the inherited field, and the fragment provider is read once.
    NavRootPresenter instance = new NavRootPresenter(activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance, fragmentNavigatorProvider.get());
    return instance;
  }

  public static NavRootPresenter_Factory create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    return new NavRootPresenter_Factory(activityNavigatorProvider, fragmentNavigatorProvider);
  }

  /**
   * Uses the constructor alone, so the inherited activityNavigator and fragmentNavigator stay
   * unset, and navigator() on such an instance throws IllegalStateException.
   */
  public static NavRootPresenter newNavRootPresenter(ActivityNavigator activityNavigator) {
    return new NavRootPresenter(activityNavigator);
  }
}
