/*
 * Builds FollowTopicButtonPresenter instances for dependency injection from three providers. get()
 * makes a new presenter on every call. provideInstance runs the constructor with an activity
 * navigator, then fills the inherited members in order through the superclasses' member injectors:
 * activity navigator, fragment navigator, then schedulers. create wraps the providers in a
 * factory, and newFollowTopicButtonPresenter only calls the constructor, leaving the inherited
 * members unset.
 */
package com.zenmelio.steller.ui.common.view.follow;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowTopicButtonPresenter_Factory implements Factory<FollowTopicButtonPresenter> {
  /**
   * Providers are read only when an instance is built, not when the factory is constructed.
   */
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public FollowTopicButtonPresenter_Factory(Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public FollowTopicButtonPresenter get() {
    return provideInstance(activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  public static FollowTopicButtonPresenter provideInstance(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    FollowTopicButtonPresenter instance =
        new FollowTopicButtonPresenter(activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static FollowTopicButtonPresenter_Factory create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    return new FollowTopicButtonPresenter_Factory(activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  /**
   * Skips member injection, so the inherited fields are left for the caller to inject.
   */
  public static FollowTopicButtonPresenter newFollowTopicButtonPresenter(
      ActivityNavigator activityNavigator) {
    return new FollowTopicButtonPresenter(activityNavigator);
  }
}
