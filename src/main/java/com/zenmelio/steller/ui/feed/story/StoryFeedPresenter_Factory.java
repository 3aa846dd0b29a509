/*
 * Builds StoryFeedPresenter instances for the dependency graph from six providers held by the
 * factory. The get method delegates to the static provideInstance, which constructs the presenter
 * from the connectivity checker, preferences and analytics values. It then sets the activity
 * navigator, fragment navigator and scheduler manager through the NavigatingPresenter and
 * UserScopedPresenter member injectors. The create method is the static way to build a factory,
 * and newStoryFeedPresenter builds a presenter from constructor arguments alone.
 */
package com.zenmelio.steller.ui.feed.story;

import com.zenmelio.common.app.IAnalytics;
import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.common.ConnectivityChecker;
import com.zenmelio.steller.data.Preferences;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoryFeedPresenter_Factory implements Factory<StoryFeedPresenter> {
  /**
   * Providers are stored rather than values, so every get call asks each provider again. Whether
   * that yields a new object or a shared one depends on how each provider is scoped.
   */
  private final Provider<ConnectivityChecker> connectivityCheckerProvider;

  private final Provider<Preferences> prefsProvider;

  private final Provider<IAnalytics> analyticsProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public StoryFeedPresenter_Factory(
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<Preferences> prefsProvider,
      Provider<IAnalytics> analyticsProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    this.connectivityCheckerProvider = connectivityCheckerProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public StoryFeedPresenter get() {
    return provideInstance(
        connectivityCheckerProvider,
        prefsProvider,
        analyticsProvider,
        activityNavigatorProvider,
        fragmentNavigatorProvider,
        schedulersProvider);
  }

  /**
   * The constructor must run first because the member injectors need an instance to write into. As
   * a result, the two navigators and the schedulers are still unset while the StoryFeedPresenter
   * constructor runs, so that constructor cannot rely on them.
   */
  public static StoryFeedPresenter provideInstance(
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<Preferences> prefsProvider,
      Provider<IAnalytics> analyticsProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    StoryFeedPresenter instance =
        new StoryFeedPresenter(
            connectivityCheckerProvider.get(), prefsProvider.get(), analyticsProvider.get());
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance, fragmentNavigatorProvider.get());
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static StoryFeedPresenter_Factory create(
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<Preferences> prefsProvider,
      Provider<IAnalytics> analyticsProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    return new StoryFeedPresenter_Factory(
        connectivityCheckerProvider,
        prefsProvider,
        analyticsProvider,
        activityNavigatorProvider,
        fragmentNavigatorProvider,
        schedulersProvider);
  }

  /**
   * No member injection happens here, so a caller using this method has to set the navigators and
   * schedulers itself, for example through StoryFeedPresenter_MembersInjector.
   */
  public static StoryFeedPresenter newStoryFeedPresenter(
      ConnectivityChecker connectivityChecker, Preferences prefs, IAnalytics analytics) {
    return new StoryFeedPresenter(connectivityChecker, prefs, analytics);
  }
}
