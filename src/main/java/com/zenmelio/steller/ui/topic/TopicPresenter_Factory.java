/*
 * Builds TopicPresenter instances for dependency injection. Only the follow-button presenter goes
 * through the constructor; the activity navigator, fragment navigator and scheduler manager are
 * then set through the base classes' member injectors. get and provideInstance build a new
 * presenter on every call, taking each dependency from its provider at that moment. create wraps
 * the providers in a factory, and newTopicPresenter constructs a presenter without those
 * base-class members.
 */
package com.zenmelio.steller.ui.topic;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.view.follow.FollowTopicButtonPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicPresenter_Factory implements Factory<TopicPresenter> {
  private final Provider<FollowTopicButtonPresenter> followTopicButtonPresenterProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public TopicPresenter_Factory(
      Provider<FollowTopicButtonPresenter> followTopicButtonPresenterProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    this.followTopicButtonPresenterProvider = followTopicButtonPresenterProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public TopicPresenter get() {
    return provideInstance(
        followTopicButtonPresenterProvider,
        activityNavigatorProvider,
        fragmentNavigatorProvider,
        schedulersProvider);
  }

  public static TopicPresenter provideInstance(
      Provider<FollowTopicButtonPresenter> followTopicButtonPresenterProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    TopicPresenter instance =
        new TopicPresenter(followTopicButtonPresenterProvider.get());
    // These members are set after construction, so they are still unset while the TopicPresenter
    // constructor runs its register and addDelegate calls.
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static TopicPresenter_Factory create(
      Provider<FollowTopicButtonPresenter> followTopicButtonPresenterProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    return new TopicPresenter_Factory(followTopicButtonPresenterProvider, activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  /**
   * Only the constructor dependency is supplied here; navigators and schedulers stay unset unless
   * the caller injects them separately.
   */
  public static TopicPresenter newTopicPresenter(
      FollowTopicButtonPresenter followTopicButtonPresenter) {
    return new TopicPresenter(followTopicButtonPresenter);
  }
}
