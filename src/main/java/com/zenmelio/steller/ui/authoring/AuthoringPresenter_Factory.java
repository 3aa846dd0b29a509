/*
 * Builds AuthoringPresenter in two stages. Four dependencies go to the constructor, and then the
 * activity navigator, fragment navigator and schedulers are set on the new instance through member
 * injectors. The providers are only stored here and are resolved when get is called, and every get
 * builds a new presenter from fresh provider values. The static helpers let the same construction
 * be done without holding a factory instance.
 */
package com.zenmelio.steller.ui.authoring;

import com.zenmelio.common.app.IAnalytics;
import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.common.ConnectivityChecker;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthoringPresenter_Factory implements Factory<AuthoringPresenter> {
  private final Provider<ConnectivityChecker> connectivityCheckerProvider;

  private final Provider<DisplayMediaGenerator> displayMediaGeneratorProvider;

  private final Provider<PageImporter> importerProvider;

  private final Provider<IAnalytics> analyticsProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public AuthoringPresenter_Factory(
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<DisplayMediaGenerator> displayMediaGeneratorProvider,
      Provider<PageImporter> importerProvider,
      Provider<IAnalytics> analyticsProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    this.connectivityCheckerProvider = connectivityCheckerProvider;
    this.displayMediaGeneratorProvider = displayMediaGeneratorProvider;
    this.importerProvider = importerProvider;
    this.analyticsProvider = analyticsProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public AuthoringPresenter get() {
    // Each call delegates to provideInstance, which always constructs a new presenter.
    return provideInstance(
        connectivityCheckerProvider,
        displayMediaGeneratorProvider,
        importerProvider,
        analyticsProvider,
        activityNavigatorProvider,
        fragmentNavigatorProvider,
        schedulersProvider);
  }

  public static AuthoringPresenter provideInstance(
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<DisplayMediaGenerator> displayMediaGeneratorProvider,
      Provider<PageImporter> importerProvider,
      Provider<IAnalytics> analyticsProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    // Only these four values are available while the presenter constructor runs.
    AuthoringPresenter instance =
        new AuthoringPresenter(
            connectivityCheckerProvider.get(),
            displayMediaGeneratorProvider.get(),
            importerProvider.get(),
            analyticsProvider.get());
    // The navigators and schedulers are set after construction, so the presenter constructor
    // cannot use them; they are present only once provideInstance returns.
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance, fragmentNavigatorProvider.get());
    // Schedulers are set through the UserScopedPresenter member injector, just as the navigators
    // are set through the NavigatingPresenter one.
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  /**
   * This only wraps the providers, so no dependency is resolved until get.
   */
  public static AuthoringPresenter_Factory create(
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<DisplayMediaGenerator> displayMediaGeneratorProvider,
      Provider<PageImporter> importerProvider,
      Provider<IAnalytics> analyticsProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    return new AuthoringPresenter_Factory(
        connectivityCheckerProvider,
        displayMediaGeneratorProvider,
        importerProvider,
        analyticsProvider,
        activityNavigatorProvider,
        fragmentNavigatorProvider,
        schedulersProvider);
  }

  /**
   * Performs only the constructor stage. A presenter made here has no navigators or schedulers
   * until AuthoringPresenter_MembersInjector.injectMembers is run on it.
   */
  public static AuthoringPresenter newAuthoringPresenter(
      ConnectivityChecker connectivityChecker,
      DisplayMediaGenerator displayMediaGenerator,
      PageImporter importer,
      IAnalytics analytics) {
    return new AuthoringPresenter(connectivityChecker, displayMediaGenerator, importer, analytics);
  }
}
