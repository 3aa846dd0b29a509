/*
 * Builds StellerTabPresenter instances for Dagger. Each call constructs a new presenter from
 * Preferences, then sets the activity navigator, the fragment navigator and the schedulers through
 * the base presenters' member injectors, in that order. Whether the dependencies themselves are
 * shared depends on the providers.
 */
package com.zenmelio.steller.ui.main;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.data.Preferences;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StellerTabPresenter_Factory implements Factory<StellerTabPresenter> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public StellerTabPresenter_Factory(
      Provider<Preferences> preferencesProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    this.preferencesProvider = preferencesProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public StellerTabPresenter get() {
    // Pulls a value from each provider on every call rather than holding instances.
    return provideInstance(
        preferencesProvider,
        activityNavigatorProvider,
        fragmentNavigatorProvider,
        schedulersProvider);
  }

  /**
   * Field injection happens only after the constructor returns. The constructor can therefore use
   * only Preferences; activityNavigator and schedulers are still unset while it runs.
   */
  public static StellerTabPresenter provideInstance(
      Provider<Preferences> preferencesProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    StellerTabPresenter instance = newStellerTabPresenter(preferencesProvider.get());
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance, fragmentNavigatorProvider.get());
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  /**
   * Wraps the four providers without calling them; nothing is resolved until get().
   */
  public static StellerTabPresenter_Factory create(
      Provider<Preferences> preferencesProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    return new StellerTabPresenter_Factory(
        preferencesProvider,
        activityNavigatorProvider,
        fragmentNavigatorProvider,
        schedulersProvider);
  }

  /**
   * Needs only Preferences. The navigators and schedulers are injected separately afterwards.
   */
  public static StellerTabPresenter newStellerTabPresenter(Preferences preferences) {
    return new StellerTabPresenter(preferences);
  }
}
