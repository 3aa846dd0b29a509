/*
 * Builds FindFriendsLocalPresenter objects for Dagger. get calls provideInstance, which constructs
 * a presenter with the no-argument constructor and then injects the activity navigator, fragment
 * navigator and schedulers through the NavigatingPresenter and UserScopedPresenter injectors. Each
 * get returns a new presenter and takes a fresh value from every provider.
 * newFindFriendsLocalPresenter only constructs the presenter and leaves those three fields unset.
 */
package com.zenmelio.steller.ui.friends;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindFriendsLocalPresenter_Factory implements Factory<FindFriendsLocalPresenter> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public FindFriendsLocalPresenter_Factory(Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public FindFriendsLocalPresenter get() {
    return provideInstance(
        activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  public static FindFriendsLocalPresenter provideInstance(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    // Construction and field injection happen together here, so a presenter returned from get
    // never reaches its caller with its navigators or schedulers unset.
    FindFriendsLocalPresenter instance = new FindFriendsLocalPresenter();
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance, fragmentNavigatorProvider.get());
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  /**
   * create only stores the providers; none of them is asked for a value until get runs.
   */
  public static FindFriendsLocalPresenter_Factory create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    return new FindFriendsLocalPresenter_Factory(
        activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  public static FindFriendsLocalPresenter newFindFriendsLocalPresenter() {
    return new FindFriendsLocalPresenter();
  }
}
