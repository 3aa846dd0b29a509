/*
 * Sets the three fields UserSettingsListPresenter inherits on an instance that already exists: the
 * activity navigator, the fragment navigator and the schedulers. Each value comes from its own
 * Provider and is set through the NavigatingPresenter or UserScopedPresenter member injector.
 * These are the same three steps the factory's provideInstance performs after construction, but
 * here no AuthenticationService is needed because no constructor runs.
 */
package com.zenmelio.steller.ui.profile.settings;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserSettingsListPresenter_MembersInjector implements MembersInjector<UserSettingsListPresenter> {
  /**
   * Each provider is stored unresolved and is asked for a value only in injectMembers.
   */
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public UserSettingsListPresenter_MembersInjector(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<UserSettingsListPresenter> create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    return new UserSettingsListPresenter_MembersInjector(activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(UserSettingsListPresenter instance) {
    // Uses the same order as provideInstance: navigators first, then schedulers. Each
    // injectMembers call asks every provider for a value again.
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
