/*
 * Dagger members injector that fills ExplorePresenter's inherited fields on an existing instance:
 * two navigators from NavigatingPresenter and the scheduler manager from UserScopedPresenter. It
 * makes the same calls as the factory but leaves construction to the caller, fetching each value
 * from its provider on every call.
 */
package com.zenmelio.steller.ui.explore;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExplorePresenter_MembersInjector implements MembersInjector<ExplorePresenter> {
  /**
   * Providers are stored instead of values, so scoping is decided by each binding every time
   * injectMembers runs.
   */
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public ExplorePresenter_MembersInjector(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<ExplorePresenter> create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    return new ExplorePresenter_MembersInjector(
        activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(ExplorePresenter instance) {
    // Fields declared on the superclasses are set through those classes' own injectors rather than
    // assigned here directly.
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance, fragmentNavigatorProvider.get());
    // setView reads these schedulers, so injection must finish before the fragment calls it.
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
