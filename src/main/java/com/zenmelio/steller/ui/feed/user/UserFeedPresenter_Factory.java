/*
 * Builds UserFeedPresenter instances from four providers. The FollowButtonPresenter goes through
 * the constructor. The activity navigator, fragment navigator and scheduler manager are then set
 * through the base presenters' member injectors. create() wraps the providers in a reusable
 * factory, while provideInstance and newUserFeedPresenter offer static paths with and without that
 * member injection.
 */
package com.zenmelio.steller.ui.feed.user;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.view.follow.FollowButtonPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserFeedPresenter_Factory implements Factory<UserFeedPresenter> {
  private final Provider<FollowButtonPresenter> followButtonPresenterProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public UserFeedPresenter_Factory(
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
  public UserFeedPresenter get() {  
    // Each call asks every provider again, so whether two presenters share a navigator or
    // scheduler manager depends on how those providers are scoped.
    return provideInstance(followButtonPresenterProvider, activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  public static UserFeedPresenter provideInstance(
      Provider<FollowButtonPresenter> followButtonPresenterProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {  
    // The constructor runs first, then fields are set. The schedulers must be injected before
    // onUserComponent, which reads schedulers.forMainThread() when subscribing to changes.
    UserFeedPresenter instance = new UserFeedPresenter(followButtonPresenterProvider.get());
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static UserFeedPresenter_Factory create(
      Provider<FollowButtonPresenter> followButtonPresenterProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {  
    return new UserFeedPresenter_Factory(followButtonPresenterProvider, activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  /**
   * Builds the presenter with only its constructor argument; the navigators and schedulers stay
   * unset until a members injector fills them.
   */
  public static UserFeedPresenter newUserFeedPresenter(
      FollowButtonPresenter followButtonPresenter) {  
    return new UserFeedPresenter(followButtonPresenter);
  }
}
