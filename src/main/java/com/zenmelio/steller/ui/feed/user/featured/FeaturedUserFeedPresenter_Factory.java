/*
 * Builds FeaturedUserFeedPresenter instances for injection. get takes one value from each of the
 * four providers and constructs the presenter with the follow button presenter. It then sets the
 * activity navigator, the fragment navigator and the schedulers, which are fields of the
 * presenter's base classes. Because these are set only after the constructor returns, the
 * constructor cannot use them. They are in place once provideInstance finishes.
 */
package com.zenmelio.steller.ui.feed.user.featured;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.view.follow.FollowButtonPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so every get call draws new values and constructs a new
 * presenter.
 */
public final class FeaturedUserFeedPresenter_Factory implements Factory<FeaturedUserFeedPresenter> {
  private final Provider<FollowButtonPresenter> followButtonPresenterProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public FeaturedUserFeedPresenter_Factory(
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
  public FeaturedUserFeedPresenter get() {
    return provideInstance(followButtonPresenterProvider, activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  public static FeaturedUserFeedPresenter provideInstance(
      Provider<FollowButtonPresenter> followButtonPresenterProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    // Constructor injection happens first, and the base class fields are then set on the built
    // instance.
    FeaturedUserFeedPresenter instance = new FeaturedUserFeedPresenter(followButtonPresenterProvider.get());
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
    // The schedulers set here are what onUserComponent uses for observeOn, so they must be set
    // before that callback runs.
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the providers without calling any of them.
   */
  public static FeaturedUserFeedPresenter_Factory create(
      Provider<FollowButtonPresenter> followButtonPresenterProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    return new FeaturedUserFeedPresenter_Factory(followButtonPresenterProvider, activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  /**
   * Builds a presenter from the constructor argument alone and leaves the navigator and scheduler
   * fields unset, unlike provideInstance.
   */
  public static FeaturedUserFeedPresenter newFeaturedUserFeedPresenter(
      FollowButtonPresenter followButtonPresenter) {
    return new FeaturedUserFeedPresenter(followButtonPresenter);
  }
}
