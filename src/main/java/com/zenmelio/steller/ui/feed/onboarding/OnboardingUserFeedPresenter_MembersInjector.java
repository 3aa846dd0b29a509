/*
 * Fills the inherited activity navigator, fragment navigator and schedulers fields of a presenter
 * that already exists. It calls the same base presenter injectors, in the same order, as the
 * factory's provideInstance, but it never constructs a presenter. create and the constructor only
 * store the three providers.
 */
package com.zenmelio.steller.ui.feed.onboarding;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingUserFeedPresenter_MembersInjector implements MembersInjector<OnboardingUserFeedPresenter> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public OnboardingUserFeedPresenter_MembersInjector(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<OnboardingUserFeedPresenter> create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    return new OnboardingUserFeedPresenter_MembersInjector(activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  /**
   * Each call reads every provider again. Any value already in those fields is overwritten, and
   * whether the navigators and schedulers are shared depends on how the providers were set up.
   */
  @Override
  public void injectMembers(OnboardingUserFeedPresenter instance) {
    // The two navigators are written through the navigating presenter's injector, and the
    // schedulers below through the user-scoped presenter's injector.
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
