/*
 * Builds TrimPresenter for Dagger: the SchedulerManager goes to the constructor, then the activity
 * and fragment navigators are injected through NavigatingPresenter_MembersInjector. get() fetches
 * a value from each provider on every call, so each call yields a new presenter. newTrimPresenter
 * only runs the constructor, leaving both navigators uninjected.
 */
package com.zenmelio.steller.ui.authoring.v2.video.trim;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrimPresenter_Factory implements Factory<TrimPresenter> {
  private final Provider<SchedulerManager> schedulersProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  public TrimPresenter_Factory(
      Provider<SchedulerManager> schedulersProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    this.schedulersProvider = schedulersProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
  }

  @Override
  public TrimPresenter get() {
    return provideInstance(schedulersProvider, activityNavigatorProvider, fragmentNavigatorProvider);
  }

  public static TrimPresenter provideInstance(
      Provider<SchedulerManager> schedulersProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    // Construction comes first because the navigators are injected into an existing instance.
    TrimPresenter instance = new TrimPresenter(schedulersProvider.get());
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
    return instance;
  }

  public static TrimPresenter_Factory create(
      Provider<SchedulerManager> schedulersProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    return new TrimPresenter_Factory(schedulersProvider, activityNavigatorProvider, fragmentNavigatorProvider);
  }

  /**
   * No navigators are injected here; callers must supply them separately.
   */
  public static TrimPresenter newTrimPresenter(SchedulerManager schedulers) {
    return new TrimPresenter(schedulers);
  }
}
