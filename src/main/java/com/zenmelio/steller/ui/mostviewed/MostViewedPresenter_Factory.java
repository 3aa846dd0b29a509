/*
 * Builds MostViewedPresenter objects for Dagger from three providers: an activity navigator, a
 * fragment navigator and a scheduler manager. get() forwards to the static provideInstance, which
 * calls the no-argument constructor and then sets the two navigators and the schedulers through
 * the NavigatingPresenter and UserScopedPresenter member injectors. create wraps the providers in
 * a factory, and newMostViewedPresenter returns a presenter with none of those members set.
 */
package com.zenmelio.steller.ui.mostviewed;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MostViewedPresenter_Factory implements Factory<MostViewedPresenter> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public MostViewedPresenter_Factory(Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public MostViewedPresenter get() {
    // Nothing is cached, so each call constructs a new presenter and asks each of the three
    // providers for a value again.
    return provideInstance(
        activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  public static MostViewedPresenter provideInstance(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    MostViewedPresenter instance = new MostViewedPresenter();
    // Members are set only after construction, in this order: activity navigator, fragment
    // navigator, then schedulers. Each provider's get() is called exactly once per instance.
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance, fragmentNavigatorProvider.get());
    UserScopedPresenter_MembersInjector.injectSchedulers(
        instance, schedulersProvider.get());
    return instance;
  }

  public static MostViewedPresenter_Factory create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    return new MostViewedPresenter_Factory(
        activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  /**
   * Unlike provideInstance, this leaves the navigators and the schedulers unset on the returned
   * presenter.
   */
  public static MostViewedPresenter newMostViewedPresenter() {
    return new MostViewedPresenter();
  }
}
