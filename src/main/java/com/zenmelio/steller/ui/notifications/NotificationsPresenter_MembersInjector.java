/*
 * Sets the navigation and scheduler members of a NotificationsPresenter that has already been
 * constructed. create wraps three providers, and injectMembers takes one value from each and hands
 * it to the NavigatingPresenter and UserScopedPresenter member injectors. The steps match the
 * member-setting part of NotificationsPresenter_Factory.provideInstance, but this class does not
 * construct the presenter.
 */
package com.zenmelio.steller.ui.notifications;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsPresenter_MembersInjector
    implements MembersInjector<NotificationsPresenter> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public NotificationsPresenter_MembersInjector(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<NotificationsPresenter> create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    return new NotificationsPresenter_MembersInjector(
        activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  /**
   * Every call asks all three providers again. Injecting the same presenter twice overwrites its
   * members with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(NotificationsPresenter instance) {
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance, fragmentNavigatorProvider.get());
    UserScopedPresenter_MembersInjector.injectSchedulers(
        instance, schedulersProvider.get());
  }
}
