/*
 * Builds OnboardingTopicFeedPresenter instances under Dagger's Factory contract. get creates a
 * fresh presenter with the no-argument constructor. It then injects the activity navigator, the
 * fragment navigator and the scheduler manager, taking each from its Provider. Nothing is cached,
 * so every call returns a new presenter.
 */
package com.zenmelio.steller.ui.feed.onboarding;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingTopicFeedPresenter_Factory
    implements Factory<OnboardingTopicFeedPresenter> {
  /**
   * The three providers are held as given and are asked for values only when get or
   * provideInstance runs.
   */
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public OnboardingTopicFeedPresenter_Factory(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public OnboardingTopicFeedPresenter get() {
    return provideInstance(
        activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  public static OnboardingTopicFeedPresenter provideInstance(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    // Construction comes before injection, so the three members are still unset while the
    // constructor runs and it cannot rely on them.
    OnboardingTopicFeedPresenter instance = newOnboardingTopicFeedPresenter();
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance, fragmentNavigatorProvider.get());
    // The scheduler manager is injected last, after both navigators.
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static OnboardingTopicFeedPresenter_Factory create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    return new OnboardingTopicFeedPresenter_Factory(
        activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  /**
   * Calls the constructor only; a presenter made here has none of the three members injected.
   */
  public static OnboardingTopicFeedPresenter newOnboardingTopicFeedPresenter() {
    return new OnboardingTopicFeedPresenter();
  }
}
