/*
 * Builds RegistrationPresenter for dependency injection. get reads five providers, builds the
 * presenter with authentication and analytics, then sets the activity navigator, fragment
 * navigator and schedulers through the injectors of its NavigatingPresenter and
 * UserScopedPresenter ancestors. create wraps a set of providers in a new factory.
 * newRegistrationPresenter builds one with the constructor alone.
 */
package com.zenmelio.steller.ui.signin;

import com.zenmelio.common.app.IAnalytics;
import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.data.service.authentication.AuthenticationService;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationPresenter_Factory implements Factory<RegistrationPresenter> {
  private final Provider<AuthenticationService> authenticationProvider;

  private final Provider<IAnalytics> analyticsProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  /**
   * Providers are stored as given and queried only when get or provideInstance runs.
   */
  public RegistrationPresenter_Factory(
      Provider<AuthenticationService> authenticationProvider,
      Provider<IAnalytics> analyticsProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    this.authenticationProvider = authenticationProvider;
    this.analyticsProvider = analyticsProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public RegistrationPresenter get() {
    // Every call queries all five providers again and builds a new presenter, so sharing depends
    // only on what the providers return.
    return provideInstance(
        authenticationProvider,
        analyticsProvider,
        activityNavigatorProvider,
        fragmentNavigatorProvider,
        schedulersProvider);
  }

  public static RegistrationPresenter provideInstance(
      Provider<AuthenticationService> authenticationProvider,
      Provider<IAnalytics> analyticsProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    // The constructor runs before the member fields are set, so the presenter's constructor cannot
    // use activityNavigator, fragmentNavigator or schedulers.
    RegistrationPresenter instance = new RegistrationPresenter(
        authenticationProvider.get(), analyticsProvider.get());
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance, fragmentNavigatorProvider.get());
    // Schedulers go in last; the presenter uses them in load and onRegister to return results to
    // the main thread.
    UserScopedPresenter_MembersInjector.injectSchedulers(
        instance, schedulersProvider.get());
    return instance;
  }

  public static RegistrationPresenter_Factory create(
      Provider<AuthenticationService> authenticationProvider,
      Provider<IAnalytics> analyticsProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    return new RegistrationPresenter_Factory(
        authenticationProvider,
        analyticsProvider,
        activityNavigatorProvider,
        fragmentNavigatorProvider,
        schedulersProvider);
  }

  /**
   * Skips member injection, so the navigators and schedulers stay unset until something injects
   * them.
   */
  public static RegistrationPresenter newRegistrationPresenter(
      AuthenticationService authentication, IAnalytics analytics) {
    return new RegistrationPresenter(authentication, analytics);
  }
}
