/*
 * Fills the navigator and scheduler fields of a ThemeFeedPresenter that already exists, without
 * constructing anything. It uses the same three providers and the same helper calls as the
 * factory's provideInstance, and create is only a static shortcut for the constructor. Each
 * injectMembers call pulls fresh values from the providers.
 */
package com.zenmelio.steller.ui.theme;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemeFeedPresenter_MembersInjector
    implements MembersInjector<ThemeFeedPresenter> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public ThemeFeedPresenter_MembersInjector(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<ThemeFeedPresenter> create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    return new ThemeFeedPresenter_MembersInjector(
        activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(ThemeFeedPresenter instance) {
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance, fragmentNavigatorProvider.get());
    // The order matches provideInstance: activity navigator, then fragment navigator, then
    // schedulers.
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
