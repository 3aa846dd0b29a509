/*
 * Builds UserSettingsListPresenter instances. provideInstance runs the constructor with an
 * AuthenticationService, then sets the activity navigator, fragment navigator and schedulers
 * through the base classes' member injectors. get delegates to provideInstance and asks each
 * provider once per call. newUserSettingsListPresenter runs only the constructor, so it performs
 * none of the member injection that provideInstance does.
 */
package com.zenmelio.steller.ui.profile.settings;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.data.service.authentication.AuthenticationService;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSettingsListPresenter_Factory implements Factory<UserSettingsListPresenter> {
  /**
   * Each provider is stored and not called until get, so nothing is resolved when the factory is
   * created.
   */
  private final Provider<AuthenticationService> authenticationProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public UserSettingsListPresenter_Factory(
      Provider<AuthenticationService> authenticationProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    this.authenticationProvider = authenticationProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public UserSettingsListPresenter get() {
    return provideInstance(authenticationProvider, activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  public static UserSettingsListPresenter provideInstance(
      Provider<AuthenticationService> authenticationProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    // The instance has to exist before member injection can set its inherited fields. The
    // constructor also registers the linked-accounts subscription.
    UserSettingsListPresenter instance = new UserSettingsListPresenter(authenticationProvider.get());
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
    // Supplies the schedulers that load uses for observeOn, so they are in place before load runs.
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  /**
   * Only wraps the four providers. Resolution happens later, in get.
   */
  public static UserSettingsListPresenter_Factory create(
      Provider<AuthenticationService> authenticationProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    return new UserSettingsListPresenter_Factory(authenticationProvider, activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  public static UserSettingsListPresenter newUserSettingsListPresenter(
      AuthenticationService authentication) {
    return new UserSettingsListPresenter(authentication);
  }
}
