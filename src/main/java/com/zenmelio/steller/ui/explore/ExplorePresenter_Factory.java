/*
 * Dagger factory for ExplorePresenter. It builds the presenter with the empty constructor, then
 * sets the navigator fields declared on NavigatingPresenter and the scheduler field declared on
 * UserScopedPresenter through each class's members injector. get() delegates to provideInstance,
 * so both routes return a presenter with all three fields set. newExplorePresenter returns one
 * with none of them set.
 */
package com.zenmelio.steller.ui.explore;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExplorePresenter_Factory implements Factory<ExplorePresenter> {
  /**
   * Each provider is asked once per created presenter.
   */
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public ExplorePresenter_Factory(Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ExplorePresenter get() {
    return provideInstance(
        activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  /**
   * Injection happens after construction, so the constructor cannot use schedulers; setView relies
   * on that field being set here.
   */
  public static ExplorePresenter provideInstance(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    ExplorePresenter instance = new ExplorePresenter();
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance, fragmentNavigatorProvider.get());
    // This scheduler manager is the one setView asks for the main-thread scheduler.
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static ExplorePresenter_Factory create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    return new ExplorePresenter_Factory(
        activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  /**
   * Returns a bare instance; its schedulers must be injected before setView is called.
   */
  public static ExplorePresenter newExplorePresenter() {
    return new ExplorePresenter();
  }
}
