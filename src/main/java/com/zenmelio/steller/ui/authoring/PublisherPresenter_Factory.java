/*
 * Builds PublisherPresenter for Dagger in two steps: construct it with four dependencies, then set
 * the ActivityNavigator and FragmentNavigator fields it inherits from NavigatingPresenter. get
 * hands the stored providers to provideInstance, so each call pulls every dependency again and
 * returns a new presenter. create is the static way to make the factory, and newPublisherPresenter
 * builds a presenter without the navigators.
 */
package com.zenmelio.steller.ui.authoring;

import com.zenmelio.common.app.IAnalytics;
import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.common.ConnectivityChecker;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublisherPresenter_Factory implements Factory<PublisherPresenter> {
  /**
   * One provider per dependency: four go to the constructor and the last two fill the navigator
   * fields.
   */
  private final Provider<SchedulerManager> schedulersProvider;

  private final Provider<AuthoringPresenter> authoringPresenterProvider;

  private final Provider<ConnectivityChecker> connectivityCheckerProvider;

  private final Provider<IAnalytics> analyticsProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  public PublisherPresenter_Factory(Provider<SchedulerManager> schedulersProvider,
      Provider<AuthoringPresenter> authoringPresenterProvider,
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<IAnalytics> analyticsProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    this.schedulersProvider = schedulersProvider;
    this.authoringPresenterProvider = authoringPresenterProvider;
    this.connectivityCheckerProvider = connectivityCheckerProvider;
    this.analyticsProvider = analyticsProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
  }

  @Override
  public PublisherPresenter get() {
    // Every call yields a new instance; whether one presenter is shared is decided by the
    // providers and scoping outside this class.
    return provideInstance(schedulersProvider, authoringPresenterProvider,
        connectivityCheckerProvider, analyticsProvider, activityNavigatorProvider,
        fragmentNavigatorProvider);
  }

  public static PublisherPresenter provideInstance(
      Provider<SchedulerManager> schedulersProvider,
      Provider<AuthoringPresenter> authoringPresenterProvider,
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<IAnalytics> analyticsProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    // Arguments follow the constructor's parameter order. The navigators are set only after
    // construction, so the constructor runs before they exist.
    PublisherPresenter instance = new PublisherPresenter(schedulersProvider.get(), authoringPresenterProvider.get(), connectivityCheckerProvider.get(), analyticsProvider.get());
    // Field injection goes through NavigatingPresenter_MembersInjector because these fields belong
    // to the superclass.
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
    return instance;
  }

  public static PublisherPresenter_Factory create(Provider<SchedulerManager> schedulersProvider,
      Provider<AuthoringPresenter> authoringPresenterProvider,
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<IAnalytics> analyticsProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    return new PublisherPresenter_Factory(schedulersProvider, authoringPresenterProvider, connectivityCheckerProvider, analyticsProvider, activityNavigatorProvider, fragmentNavigatorProvider);
  }

  /**
   * The returned presenter has its navigator fields unset until something such as
   * PublisherPresenter_MembersInjector fills them.
   */
  public static PublisherPresenter newPublisherPresenter(SchedulerManager schedulers,
      AuthoringPresenter authoringPresenter, ConnectivityChecker connectivityChecker,
      IAnalytics analytics) {
    return new PublisherPresenter(schedulers, authoringPresenter, connectivityChecker, analytics);
  }
}
