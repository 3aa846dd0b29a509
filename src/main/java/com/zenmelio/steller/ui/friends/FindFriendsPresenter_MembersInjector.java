/*
 * Injects the activity and fragment navigators into a FindFriendsPresenter created outside the
 * factory. It uses the same NavigatingPresenter helpers that FindFriendsPresenter_Factory calls
 * after construction.
 */
package com.zenmelio.steller.ui.friends;

import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindFriendsPresenter_MembersInjector implements MembersInjector<FindFriendsPresenter> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  public FindFriendsPresenter_MembersInjector(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
  }

  public static MembersInjector<FindFriendsPresenter> create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    return new FindFriendsPresenter_MembersInjector(
        activityNavigatorProvider, fragmentNavigatorProvider);
  }

  @Override
  public void injectMembers(FindFriendsPresenter instance) {
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance, fragmentNavigatorProvider.get());
  }
}
