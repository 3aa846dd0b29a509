/*
 * Assigns the two injected fields of a NavigationActivity from providers, writing presenter and
 * then activityNavigator on each injectMembers call. The static inject methods can write these
 * package-private fields only because this class shares the activity's package.
 */
package com.zenmelio.steller.ui.common.navigation;

import com.zenmelio.steller.ui.common.ActivityNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationActivity_MembersInjector
    implements MembersInjector<NavigationActivity> {
  private final Provider<NavigationPresenter> presenterProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  public NavigationActivity_MembersInjector(
      Provider<NavigationPresenter> presenterProvider,
      Provider<ActivityNavigator> activityNavigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
  }

  public static MembersInjector<NavigationActivity> create(
      Provider<NavigationPresenter> presenterProvider,
      Provider<ActivityNavigator> activityNavigatorProvider) {
    return new NavigationActivity_MembersInjector(presenterProvider, activityNavigatorProvider);
  }

  @Override
  public void injectMembers(NavigationActivity instance) {
    // Each call asks both providers afresh, so whether instances are shared depends on what the
    // providers return.
    injectPresenter(instance, presenterProvider.get());
    injectActivityNavigator(instance, activityNavigatorProvider.get());
  }

  public static void injectPresenter(
      NavigationActivity instance, NavigationPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectActivityNavigator(
      NavigationActivity instance, ActivityNavigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }
}
