/*
 * Fills a UserScopedPresenter's injected fields from providers. The two navigators go through
 * NavigatingPresenter's static setters, then the scheduler manager goes through injectSchedulers,
 * which SocialAccountPresenter's injector also calls.
 */
package com.zenmelio.steller.ui.common.presenter;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserScopedPresenter_MembersInjector implements MembersInjector<UserScopedPresenter> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public UserScopedPresenter_MembersInjector(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<UserScopedPresenter> create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    return new UserScopedPresenter_MembersInjector(
        activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(UserScopedPresenter instance) {
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance, fragmentNavigatorProvider.get());
    // Each provider is read once per call, in this order: activity navigator, fragment navigator,
    // schedulers. None of the values is checked for null.
    injectSchedulers(instance, schedulersProvider.get());
  }

  public static void injectSchedulers(
      UserScopedPresenter instance, SchedulerManager schedulers) {
    // Plain assignment to the public field. A presenter whose schedulers stay unset fails on its
    // first onResume, when it subscribes to the session.
    instance.schedulers = schedulers;
  }
}
