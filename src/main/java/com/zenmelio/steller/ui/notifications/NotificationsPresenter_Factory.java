/*
 * Builds NotificationsPresenter objects for Dagger. It holds providers for an activity navigator,
 * a fragment navigator and a scheduler manager. get() delegates to the static provideInstance,
 * which constructs the presenter with its empty constructor and then sets the two navigators and
 * the schedulers through the NavigatingPresenter and UserScopedPresenter member injectors. create
 * is the static way to get a factory, and newNotificationsPresenter returns a presenter with no
 * members set.
 */
package com.zenmelio.steller.ui.notifications;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsPresenter_Factory implements Factory<NotificationsPresenter> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public NotificationsPresenter_Factory(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public NotificationsPresenter get() {
    // Each call builds a new presenter and takes a fresh value from every provider. No instance is
    // kept between calls.
    return provideInstance(
        activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  public static NotificationsPresenter provideInstance(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    NotificationsPresenter instance = new NotificationsPresenter();
    // The presenter exists before any member is set. The order is activity navigator, fragment
    // navigator, then schedulers, with one get() per provider.
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance, fragmentNavigatorProvider.get());
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static NotificationsPresenter_Factory create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    return new NotificationsPresenter_Factory(
        activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  /**
   * The returned presenter has no navigators or schedulers, unlike the one built by
   * provideInstance.
   */
  public static NotificationsPresenter newNotificationsPresenter() {
    return new NotificationsPresenter();
  }
}
