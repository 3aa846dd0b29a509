/*
 * Builds CollectionPresenter for the dependency graph: it constructs the presenter with a
 * FollowCollectionButtonPresenter, then sets the activity navigator, fragment navigator and
 * schedulers through the member injectors of the NavigatingPresenter and UserScopedPresenter base
 * types. Each get call builds a new presenter and asks every provider again. The static create and
 * newCollectionPresenter methods give a factory or a bare instance without the later field
 * injections.
 */
package com.zenmelio.steller.ui.collection;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.view.follow.FollowCollectionButtonPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionPresenter_Factory implements Factory<CollectionPresenter> {
  private final Provider<FollowCollectionButtonPresenter> followButtonPresenterProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public CollectionPresenter_Factory(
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
  public CollectionPresenter get() {
    return provideInstance(
        followButtonPresenterProvider,
        activityNavigatorProvider,
        fragmentNavigatorProvider,
        schedulersProvider);
  }

  public static CollectionPresenter provideInstance(
      Provider<FollowCollectionButtonPresenter> followButtonPresenterProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    // The constructor runs first and the three base-type fields are set afterwards, so the
    // constructor must not use the navigators or schedulers.
    CollectionPresenter instance = newCollectionPresenter(followButtonPresenterProvider.get());
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static CollectionPresenter_Factory create(
      Provider<FollowCollectionButtonPresenter> followButtonPresenterProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    return new CollectionPresenter_Factory(followButtonPresenterProvider, activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  /**
   * Only the constructor argument is set; the navigators and schedulers stay unset unless injected
   * separately.
   */
  public static CollectionPresenter newCollectionPresenter(
      FollowCollectionButtonPresenter followButtonPresenter) {
    return new CollectionPresenter(followButtonPresenter);
  }
}
