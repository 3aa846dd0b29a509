/*
 * Dagger factory that builds a HomePresenter with its no-argument constructor and then fills the
 * two navigator fields it inherits from NavigatingPresenter. Each call to get() builds a new
 * instance and calls each navigator provider once for it. The static create and provideInstance
 * methods allow the same construction without holding a factory instance.
 */
package com.zenmelio.steller.ui.home;

import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  public HomePresenter_Factory(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
  }

  @Override
  public HomePresenter get() {
    return provideInstance(activityNavigatorProvider, fragmentNavigatorProvider);
  }

  public static HomePresenter provideInstance(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    HomePresenter instance = new HomePresenter();
    // The navigators are set after construction because HomePresenter's constructor takes no
    // arguments; the activity navigator is set first, then the fragment navigator.
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
    return instance;
  }

  public static HomePresenter_Factory create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    return new HomePresenter_Factory(activityNavigatorProvider, fragmentNavigatorProvider);
  }

  /**
   * Returns a presenter with neither navigator injected.
   */
  public static HomePresenter newHomePresenter() {
    return new HomePresenter();
  }
}
