/*
 * Builds UserSearchPresenter instances for dependency injection. Each get() call creates a fresh
 * presenter: the FollowButtonPresenter is passed to the constructor. Then the activity navigator,
 * fragment navigator and scheduler manager are set on it through the superclasses' member
 * injectors, in that order. create wraps four providers into a factory. newUserSearchPresenter
 * builds a presenter with only the constructor argument and leaves the injected fields unset.
 */
package com.zenmelio.steller.ui.feed.search.user;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.view.follow.FollowButtonPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSearchPresenter_Factory implements Factory<UserSearchPresenter> {
  private final Provider<FollowButtonPresenter> followButtonPresenterProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public UserSearchPresenter_Factory(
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
  public UserSearchPresenter get() {
    // Delegates to the static provideInstance, so the factory and callers holding their own
    // providers share one construction path.
    return provideInstance(
        followButtonPresenterProvider,
        activityNavigatorProvider,
        fragmentNavigatorProvider,
        schedulersProvider);
  }

  public static UserSearchPresenter provideInstance(
      Provider<FollowButtonPresenter> followButtonPresenterProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    // Each provider is asked once per instance. Whether it returns a shared or a new object
    // depends on its own binding.
    UserSearchPresenter instance = new UserSearchPresenter(followButtonPresenterProvider.get());
    // Member injection runs only after the constructor returns, so the constructor itself cannot
    // use the navigators or schedulers.
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static UserSearchPresenter_Factory create(
      Provider<FollowButtonPresenter> followButtonPresenterProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    return new UserSearchPresenter_Factory(
        followButtonPresenterProvider,
        activityNavigatorProvider,
        fragmentNavigatorProvider,
        schedulersProvider);
  }

  /**
   * Creates a presenter without member injection. The navigators and schedulers stay unset until a
   * members injector fills them.
   */
  public static UserSearchPresenter newUserSearchPresenter(FollowButtonPresenter followButtonPresenter) {
    return new UserSearchPresenter(followButtonPresenter);
  }
}
