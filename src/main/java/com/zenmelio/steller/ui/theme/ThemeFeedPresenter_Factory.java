/*
 * Builds ThemeFeedPresenter objects for Dagger. get creates a presenter with the no-argument
 * constructor, then fills its activity navigator, fragment navigator and scheduler fields with
 * values from the three providers. create wraps the providers in a new factory.
 * newThemeFeedPresenter returns a bare presenter with none of those fields set.
 */
package com.zenmelio.steller.ui.theme;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeFeedPresenter_Factory implements Factory<ThemeFeedPresenter> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public ThemeFeedPresenter_Factory(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ThemeFeedPresenter get() {
    // Each call builds a new presenter, because this class keeps no instance.
    return provideInstance(
        activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  public static ThemeFeedPresenter provideInstance(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    // The fields are injected only after construction, so the constructor cannot use the
    // navigators or the schedulers.
    ThemeFeedPresenter instance = new ThemeFeedPresenter();
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance, fragmentNavigatorProvider.get());
    // Each provider's get is called once for every presenter built.
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static ThemeFeedPresenter_Factory create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    return new ThemeFeedPresenter_Factory(
        activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  /**
   * Unlike get, this skips field injection, so the navigator and scheduler fields stay unset.
   */
  public static ThemeFeedPresenter newThemeFeedPresenter() {
    return new ThemeFeedPresenter();
  }
}
