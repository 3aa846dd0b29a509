/*
 * Builds NotificationFeedPresenter instances: get creates a new presenter on each call from its
 * four providers. The follow-button presenter goes into the constructor, while both navigators and
 * the scheduler manager are set afterwards through the members injectors of the base presenters,
 * so the constructor cannot use them. create wraps the providers in a factory, and
 * newNotificationFeedPresenter only constructs, leaving those fields unset.
 */
package com.zenmelio.steller.ui.feed.notification;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.view.follow.FollowButtonPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationFeedPresenter_Factory implements Factory<NotificationFeedPresenter> {
  private final Provider<FollowButtonPresenter> followButtonPresenterProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public NotificationFeedPresenter_Factory(
      Provider<FollowButtonPresenter> followButtonPresenterProvider, 
      Provider<ActivityNavigator> activityNavigatorProvider, 
      Provider<FragmentNavigator> fragmentNavigatorProvider, 
      Provider<SchedulerManager> schedulersProvider) {
    this.followButtonPresenterProvider = followButtonPresenterProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public NotificationFeedPresenter get() {
    // Each call asks every provider again, so whether instances are shared depends on the
    // providers, not on this factory.
    return provideInstance(
        followButtonPresenterProvider, 
        activityNavigatorProvider, 
        fragmentNavigatorProvider, 
        schedulersProvider);
  }

  public static NotificationFeedPresenter provideInstance(
      Provider<FollowButtonPresenter> followButtonPresenterProvider, 
      Provider<ActivityNavigator> activityNavigatorProvider, 
      Provider<FragmentNavigator> fragmentNavigatorProvider, 
      Provider<SchedulerManager> schedulersProvider) {
    // Construction comes first and field injection follows, so only the constructor argument is
    // available while the constructor runs.
    NotificationFeedPresenter instance =
        new NotificationFeedPresenter(followButtonPresenterProvider.get());
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance, fragmentNavigatorProvider.get());
    // schedulers is set last; onUserComponent reads it, so it must be in place before the
    // presenter receives a user component.
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static NotificationFeedPresenter_Factory create(
      Provider<FollowButtonPresenter> followButtonPresenterProvider, 
      Provider<ActivityNavigator> activityNavigatorProvider, 
      Provider<FragmentNavigator> fragmentNavigatorProvider, 
      Provider<SchedulerManager> schedulersProvider) {
    return new NotificationFeedPresenter_Factory(
        followButtonPresenterProvider, 
        activityNavigatorProvider, 
        fragmentNavigatorProvider, 
        schedulersProvider);
  }

  /**
   * Builds the presenter without navigators or schedulers; the caller has to inject those, for
   * example through NotificationFeedPresenter_MembersInjector.
   */
  public static NotificationFeedPresenter newNotificationFeedPresenter(
      FollowButtonPresenter followButtonPresenter) {
    return new NotificationFeedPresenter(followButtonPresenter);
  }
}
