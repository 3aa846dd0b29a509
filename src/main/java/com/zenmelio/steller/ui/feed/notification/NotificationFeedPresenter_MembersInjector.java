/*
 * Sets the fields a NotificationFeedPresenter inherits from its navigating and user-scoped base
 * presenters on an instance that already exists. Each injectMembers call reads all three providers
 * again and assigns the activity navigator, then the fragment navigator, then the schedulers, the
 * same steps in the same order that the factory performs after construction.
 */
package com.zenmelio.steller.ui.feed.notification;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationFeedPresenter_MembersInjector
    implements MembersInjector<NotificationFeedPresenter> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public NotificationFeedPresenter_MembersInjector(
      Provider<ActivityNavigator> activityNavigatorProvider, 
      Provider<FragmentNavigator> fragmentNavigatorProvider, 
      Provider<SchedulerManager> schedulersProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * create only keeps the providers; none of them is called until injectMembers runs.
   */
  public static MembersInjector<NotificationFeedPresenter> create(
      Provider<ActivityNavigator> activityNavigatorProvider, 
      Provider<FragmentNavigator> fragmentNavigatorProvider, 
      Provider<SchedulerManager> schedulersProvider) {
    return new NotificationFeedPresenter_MembersInjector(
        activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  /**
   * Must run before the presenter receives a user component, because onUserComponent reads the
   * schedulers set here.
   */
  @Override
  public void injectMembers(NotificationFeedPresenter instance) {
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance, fragmentNavigatorProvider.get());
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
