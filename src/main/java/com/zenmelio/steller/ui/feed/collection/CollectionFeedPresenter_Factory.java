/*
 * Builds CollectionFeedPresenter instances. The follow-button presenter is passed to the
 * constructor, and then the activity navigator, fragment navigator and schedulers are set through
 * the base-class member injectors. get() asks each provider again on every call. create() only
 * wraps the providers. newCollectionFeedPresenter() calls the constructor alone, with no member
 * injection.
 */
package com.zenmelio.steller.ui.feed.collection;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.view.follow.FollowCollectionButtonPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionFeedPresenter_Factory implements Factory<CollectionFeedPresenter> {
  private final Provider<FollowCollectionButtonPresenter> followButtonPresenterProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public CollectionFeedPresenter_Factory(
      Provider<FollowCollectionButtonPresenter> followButtonPresenterProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    this.followButtonPresenterProvider = followButtonPresenterProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public CollectionFeedPresenter get() {
    // Each call returns a new presenter. Whether its dependencies are shared depends on how each
    // provider is scoped.
    return provideInstance(followButtonPresenterProvider, activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  public static CollectionFeedPresenter provideInstance(
      Provider<FollowCollectionButtonPresenter> followButtonPresenterProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    // Members are injected only after the constructor returns, so the constructor cannot use the
    // navigators or the schedulers.
    CollectionFeedPresenter instance = new CollectionFeedPresenter(followButtonPresenterProvider.get());
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static CollectionFeedPresenter_Factory create(
      Provider<FollowCollectionButtonPresenter> followButtonPresenterProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    return new CollectionFeedPresenter_Factory(followButtonPresenterProvider, activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  public static CollectionFeedPresenter newCollectionFeedPresenter(
      FollowCollectionButtonPresenter followButtonPresenter) {
    // The presenter returned here has no navigators or schedulers until the caller injects them,
    // for example with CollectionFeedPresenter_MembersInjector.
    return new CollectionFeedPresenter(followButtonPresenter);
  }
}
