/*
 * Builds CommentFeedPresenter instances for Dagger. get() constructs a presenter with the
 * analytics dependency passed to its constructor. It then sets the activity navigator, fragment
 * navigator and scheduler manager through the member-injection helpers of the presenter's base
 * classes. The four providers are stored once and read again on every call, so each get() returns
 * a new presenter, with only whatever scoping the providers themselves apply. create() is the
 * static way to obtain the factory, and newCommentFeedPresenter() builds a bare presenter with
 * none of its members injected.
 */
package com.zenmelio.steller.ui.feed.comment;

import com.zenmelio.common.app.IAnalytics;
import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentFeedPresenter_Factory implements Factory<CommentFeedPresenter> {
  private final Provider<IAnalytics> analyticsProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public CommentFeedPresenter_Factory(
      Provider<IAnalytics> analyticsProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    this.analyticsProvider = analyticsProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public CommentFeedPresenter get() {
    return provideInstance(
        analyticsProvider,
        activityNavigatorProvider,
        fragmentNavigatorProvider,
        schedulersProvider);
  }

  public static CommentFeedPresenter provideInstance(
      Provider<IAnalytics> analyticsProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    // Constructor injection must come first, because the navigator and scheduler fields can only
    // be assigned once the instance exists.
    CommentFeedPresenter instance = new CommentFeedPresenter(analyticsProvider.get());
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance, fragmentNavigatorProvider.get());
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static CommentFeedPresenter_Factory create(
      Provider<IAnalytics> analyticsProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    return new CommentFeedPresenter_Factory(
        analyticsProvider,
        activityNavigatorProvider,
        fragmentNavigatorProvider,
        schedulersProvider);
  }

  /**
   * Passes only the analytics argument, so the navigators and schedulers stay unset until
   * something else injects them, for example CommentFeedPresenter_MembersInjector.
   */
  public static CommentFeedPresenter newCommentFeedPresenter(IAnalytics analytics) {
    return new CommentFeedPresenter(analytics);
  }
}
