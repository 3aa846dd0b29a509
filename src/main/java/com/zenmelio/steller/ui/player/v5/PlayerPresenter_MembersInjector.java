/*
 * Sets the activity navigator, fragment navigator and scheduler manager on a PlayerPresenter that
 * was constructed elsewhere. It uses the same three injector calls, in the same order, as the
 * factory's provideInstance. The providers are stored at construction and called only when
 * injectMembers runs.
 */
package com.zenmelio.steller.ui.player.v5;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerPresenter_MembersInjector implements MembersInjector<PlayerPresenter> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public PlayerPresenter_MembersInjector(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, holding its providers unresolved.
   */
  public static MembersInjector<PlayerPresenter> create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    return new PlayerPresenter_MembersInjector(
        activityNavigatorProvider,
        fragmentNavigatorProvider,
        schedulersProvider);
  }

  @Override
  public void injectMembers(PlayerPresenter instance) {
    // Each call resolves its provider at this moment, so the presenter receives whatever the
    // provider returns now; both navigators are set before the scheduler manager.
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
