/*
 * Builds FindFriendsPresenter instances for Dagger's object graph. The factory holds the two
 * navigator providers. get delegates to the static provideInstance, which constructs the presenter
 * with its empty constructor. It then sets the activity and fragment navigators through the
 * NavigatingPresenter helpers before returning the presenter.
 */
package com.zenmelio.steller.ui.friends;

import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindFriendsPresenter_Factory implements Factory<FindFriendsPresenter> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  public FindFriendsPresenter_Factory(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
  }

  @Override
  public FindFriendsPresenter get() {
    // Each call yields a new presenter, since provideInstance always calls the constructor and
    // this factory does no caching itself.
    return provideInstance(activityNavigatorProvider, fragmentNavigatorProvider);
  }

  public static FindFriendsPresenter provideInstance(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    // Construction must come first because the navigators are written into fields of the existing
    // object. The presenter is not fully ready until both injections below have run.
    FindFriendsPresenter instance = new FindFriendsPresenter();
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance, fragmentNavigatorProvider.get());
    return instance;
  }

  public static FindFriendsPresenter_Factory create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    return new FindFriendsPresenter_Factory(
        activityNavigatorProvider, fragmentNavigatorProvider);
  }

  /** Proxies {@link FindFriendsPresenter#FindFriendsPresenter()}. */
  public static FindFriendsPresenter newFindFriendsPresenter() {
    return new FindFriendsPresenter();
  }
}
