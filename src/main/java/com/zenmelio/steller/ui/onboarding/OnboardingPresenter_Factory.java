/*
 * Builds OnboardingPresenter instances: provideInstance calls the no-argument constructor, then
 * sets the activity navigator, fragment navigator and scheduler manager through
 * NavigatingPresenter_MembersInjector and UserScopedPresenter_MembersInjector, calling get once on
 * each provider per instance. get delegates to provideInstance, and create wraps the three
 * providers. newOnboardingPresenter returns a presenter with none of those members set. The
 * presenter's topic and user services are not set here; they come later through onUserComponent.
 */
package com.zenmelio.steller.ui.onboarding;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingPresenter_Factory implements Factory<OnboardingPresenter> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public OnboardingPresenter_Factory(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public OnboardingPresenter get() {
    return provideInstance(activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  public static OnboardingPresenter provideInstance(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    // Members are assigned after construction, so the constructor cannot rely on them.
    OnboardingPresenter instance = new OnboardingPresenter();
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static OnboardingPresenter_Factory create(
      Provider<ActivityNavigator> activityNavigatorProvider, Provider<FragmentNavigator> fragmentNavigatorProvider, Provider<SchedulerManager> schedulersProvider) {
    return new OnboardingPresenter_Factory(activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  /**
   * Returns a presenter whose navigators and schedulers are still unset; the caller must inject
   * them before use.
   */
  public static OnboardingPresenter newOnboardingPresenter() {
    return new OnboardingPresenter();
  }
}
