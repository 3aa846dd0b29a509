/*
 * Fills the two navigator fields that a NavigationPresenter inherits from NavigatingPresenter, on
 * an instance that is already constructed. It delegates to NavigatingPresenter_MembersInjector
 * rather than writing the fields itself. NavigationPresenter declares no injected fields of its
 * own, so only the inherited ones are set.
 */
package com.zenmelio.steller.ui.common.navigation;

import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationPresenter_MembersInjector
    implements MembersInjector<NavigationPresenter> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  public NavigationPresenter_MembersInjector(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
  }

  public static MembersInjector<NavigationPresenter> create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    return new NavigationPresenter_MembersInjector(activityNavigatorProvider, fragmentNavigatorProvider);
  }

  @Override
  public void injectMembers(NavigationPresenter instance) {
    // The activity navigator is set before the fragment navigator, the same order the factory
    // uses.
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
  }
}
