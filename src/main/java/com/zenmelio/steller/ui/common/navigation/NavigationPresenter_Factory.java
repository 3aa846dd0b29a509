/*
 * Builds NavigationPresenter instances for the dependency graph. Each get() constructs a new
 * presenter and then fills the ActivityNavigator and FragmentNavigator fields it inherits from
 * NavigatingPresenter, in that order, through the superclass's member injector. The static create
 * method wraps the two providers. newNavigationPresenter returns a bare presenter with neither
 * navigator set.
 */
package com.zenmelio.steller.ui.common.navigation;

import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationPresenter_Factory implements Factory<NavigationPresenter> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  public NavigationPresenter_Factory(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
  }

  @Override
  public NavigationPresenter get() {
    // Nothing is cached here: every call yields a distinct presenter and pulls fresh values from
    // both providers.
    return provideInstance(activityNavigatorProvider, fragmentNavigatorProvider);
  }

  public static NavigationPresenter provideInstance(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    // The constructor runs first and field injection follows, because the navigators are inherited
    // fields rather than constructor arguments.
    NavigationPresenter instance = new NavigationPresenter();
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance, fragmentNavigatorProvider.get());
    return instance;
  }

  public static NavigationPresenter_Factory create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    return new NavigationPresenter_Factory(activityNavigatorProvider, fragmentNavigatorProvider);
  }

  /**
   * Skips field injection, so both inherited navigator fields stay unset until injected some other
   * way.
   */
  public static NavigationPresenter newNavigationPresenter() {
    return new NavigationPresenter();
  }
}
