/*
 * Creates OnboardingUserFeedPresenter instances for dependency injection. get passes the stored
 * providers to provideInstance. provideInstance builds the presenter with its no-argument
 * constructor, then uses the base presenter injectors to fill in the activity navigator, the
 * fragment navigator and the schedulers. Each get call builds a new presenter and reads each
 * provider once. newOnboardingUserFeedPresenter only constructs a presenter, without filling any
 * of those fields.
 */
package com.zenmelio.steller.ui.feed.onboarding;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingUserFeedPresenter_Factory implements Factory<OnboardingUserFeedPresenter> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public OnboardingUserFeedPresenter_Factory(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public OnboardingUserFeedPresenter get() {
    return provideInstance(activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  /**
   * The static form lets callers that hold providers get a fully injected presenter without
   * creating a factory.
   */
  public static OnboardingUserFeedPresenter provideInstance(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    // The instance has to exist before injection, since each injector writes to fields of that
    // object. The constructor runs super(false) before any of those fields are set.
    OnboardingUserFeedPresenter instance = new OnboardingUserFeedPresenter();
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
    // Schedulers come from the user-scoped presenter's injector, and the two navigators from the
    // navigating presenter's injector.
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  /**
   * Only stores the three providers. No provider is read until get is called.
   */
  public static OnboardingUserFeedPresenter_Factory create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    return new OnboardingUserFeedPresenter_Factory(activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  /**
   * Callers must set the navigators and schedulers themselves, for example through
   * OnboardingUserFeedPresenter_MembersInjector.
   */
  public static OnboardingUserFeedPresenter newOnboardingUserFeedPresenter() {
    return new OnboardingUserFeedPresenter();
  }
}
