/*
 * Builds ResetPasswordPresenter instances for the dependency graph. get() reads one value from
 * each of the four providers and passes the service and connectivity checker to the constructor.
 * It then sets the activity and fragment navigators on the NavigatingPresenter base through that
 * class's members injector. Member injection has to follow construction because it writes into the
 * object the constructor returns. create wraps the providers in a factory, and
 * newResetPasswordPresenter builds an instance without the navigators.
 */
package com.zenmelio.steller.ui.signin;

import com.zenmelio.steller.common.ConnectivityChecker;
import com.zenmelio.steller.data.service.authentication.AuthenticationService;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordPresenter_Factory implements Factory<ResetPasswordPresenter> {
  private final Provider<AuthenticationService> serviceProvider;

  private final Provider<ConnectivityChecker> connectivityCheckerProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  public ResetPasswordPresenter_Factory(Provider<AuthenticationService> serviceProvider,
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    this.serviceProvider = serviceProvider;
    this.connectivityCheckerProvider = connectivityCheckerProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
  }

  @Override
  public ResetPasswordPresenter get() {
    // Each call builds a new presenter. Whether its dependencies are shared depends on the
    // providers passed in.
    return provideInstance(
        serviceProvider,
        connectivityCheckerProvider,
        activityNavigatorProvider,
        fragmentNavigatorProvider);
  }

  public static ResetPasswordPresenter provideInstance(
      Provider<AuthenticationService> serviceProvider,
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    ResetPasswordPresenter instance =
        new ResetPasswordPresenter(serviceProvider.get(), connectivityCheckerProvider.get());
    // Same two navigator writes that ResetPasswordPresenter_MembersInjector.injectMembers
    // performs.
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance, fragmentNavigatorProvider.get());
    return instance;
  }

  public static ResetPasswordPresenter_Factory create(
      Provider<AuthenticationService> serviceProvider,
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    return new ResetPasswordPresenter_Factory(
        serviceProvider,
        connectivityCheckerProvider,
        activityNavigatorProvider,
        fragmentNavigatorProvider);
  }

  /**
   * Proxies {@link ResetPasswordPresenter#ResetPasswordPresenter(AuthenticationService,
   * ConnectivityChecker)}.
   */
  public static ResetPasswordPresenter newResetPasswordPresenter(AuthenticationService service,
      ConnectivityChecker connectivityChecker) {
    // The presenter returned here has no navigators set by this call.
    return new ResetPasswordPresenter(service, connectivityChecker);
  }
}
