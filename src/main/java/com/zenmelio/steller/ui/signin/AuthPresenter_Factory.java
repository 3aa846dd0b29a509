/*
 * Builds AuthPresenter instances for Dagger from seven providers. Five of them feed the
 * constructor. The other two, the activity and fragment navigators, are set on the new instance
 * afterwards through NavigatingPresenter's member injector. get and provideInstance call get() on
 * every provider each time, so any sharing of dependencies is decided by the providers. create
 * only wraps the providers, while newAuthPresenter builds a presenter with no navigators set.
 */
package com.zenmelio.steller.ui.signin;

import com.zenmelio.common.app.IAnalytics;
import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.common.ConnectivityChecker;
import com.zenmelio.steller.data.service.authentication.AuthenticationService;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.signin.instagram.InstagramAuthClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthPresenter_Factory implements Factory<AuthPresenter> {
  private final Provider<AuthenticationService> serviceProvider;

  private final Provider<ConnectivityChecker> connectivityCheckerProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  private final Provider<InstagramAuthClient> instagramAuthClientProvider;

  private final Provider<IAnalytics> analyticsProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  public AuthPresenter_Factory(
      Provider<AuthenticationService> serviceProvider,
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<SchedulerManager> schedulersProvider,
      Provider<InstagramAuthClient> instagramAuthClientProvider,
      Provider<IAnalytics> analyticsProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    this.serviceProvider = serviceProvider;
    this.connectivityCheckerProvider = connectivityCheckerProvider;
    this.schedulersProvider = schedulersProvider;
    this.instagramAuthClientProvider = instagramAuthClientProvider;
    this.analyticsProvider = analyticsProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
  }

  /**
   * Each call builds a new presenter.
   */
  @Override
  public AuthPresenter get() {
    return provideInstance(
        serviceProvider,
        connectivityCheckerProvider,
        schedulersProvider,
        instagramAuthClientProvider,
        analyticsProvider,
        activityNavigatorProvider,
        fragmentNavigatorProvider);
  }

  /**
   * The constructor runs first and field injection second, so the navigators are not yet set
   * inside the constructor but are present once this method returns.
   */
  public static AuthPresenter provideInstance(
      Provider<AuthenticationService> serviceProvider,
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<SchedulerManager> schedulersProvider,
      Provider<InstagramAuthClient> instagramAuthClientProvider,
      Provider<IAnalytics> analyticsProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    // The five arguments have distinct types, so passing them in the wrong order would not
    // compile.
    AuthPresenter instance = new AuthPresenter(
        serviceProvider.get(),
        connectivityCheckerProvider.get(),
        schedulersProvider.get(),
        instagramAuthClientProvider.get(),
        analyticsProvider.get());
    // activityNavigator is the navigator that onBrowseClick uses.
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling them; nothing is built until get.
   */
  public static AuthPresenter_Factory create(
      Provider<AuthenticationService> serviceProvider,
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<SchedulerManager> schedulersProvider,
      Provider<InstagramAuthClient> instagramAuthClientProvider,
      Provider<IAnalytics> analyticsProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    return new AuthPresenter_Factory(
        serviceProvider,
        connectivityCheckerProvider,
        schedulersProvider,
        instagramAuthClientProvider,
        analyticsProvider,
        activityNavigatorProvider,
        fragmentNavigatorProvider);
  }

  /**
   * Returns a presenter with only its constructor dependencies, so the navigators must be
   * injected, for example by AuthPresenter_MembersInjector, before onBrowseClick is used.
   */
  public static AuthPresenter newAuthPresenter(
      AuthenticationService service,
      ConnectivityChecker connectivityChecker,
      SchedulerManager schedulers,
      InstagramAuthClient instagramAuthClient,
      IAnalytics analytics) {
    return new AuthPresenter(
        service,
        connectivityChecker,
        schedulers,
        instagramAuthClient,
        analytics);
  }
}
