/*
 * Supplies FindFriendsSocialPresenter instances to Dagger. The factory keeps four providers, and
 * get passes them to provideInstance. provideInstance constructs the presenter with the Instagram
 * auth client, then sets the inherited navigator and scheduler fields through the
 * NavigatingPresenter and UserScopedPresenter helpers. create builds the factory itself, while the
 * newFindFriendsSocialPresenter proxy builds a bare presenter without the field steps.
 */
package com.zenmelio.steller.ui.friends;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;
import com.zenmelio.steller.ui.signin.instagram.InstagramAuthClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindFriendsSocialPresenter_Factory implements Factory<FindFriendsSocialPresenter> {
  private final Provider<InstagramAuthClient> instagramAuthClientProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public FindFriendsSocialPresenter_Factory(
      Provider<InstagramAuthClient> instagramAuthClientProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    this.instagramAuthClientProvider = instagramAuthClientProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public FindFriendsSocialPresenter get() {
    // Every get builds a new presenter; this factory does no caching itself.
    return provideInstance(
        instagramAuthClientProvider,
        activityNavigatorProvider,
        fragmentNavigatorProvider,
        schedulersProvider);
  }

  public static FindFriendsSocialPresenter provideInstance(
      Provider<InstagramAuthClient> instagramAuthClientProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    // The auth client is a constructor argument because the superclass constructor takes it. The
    // other three values are set afterwards as fields.
    FindFriendsSocialPresenter instance =
        new FindFriendsSocialPresenter(instagramAuthClientProvider.get());
    // The order is the activity navigator, then the fragment navigator, then the scheduler
    // manager. It matches FindFriendsSocialPresenter_MembersInjector, so both paths leave the
    // presenter in the same state.
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance, fragmentNavigatorProvider.get());
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static FindFriendsSocialPresenter_Factory create(
      Provider<InstagramAuthClient> instagramAuthClientProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    return new FindFriendsSocialPresenter_Factory(
        instagramAuthClientProvider,
        activityNavigatorProvider,
        fragmentNavigatorProvider,
        schedulersProvider);
  }

  /** Proxies {@link FindFriendsSocialPresenter#FindFriendsSocialPresenter(InstagramAuthClient)}. */
  public static FindFriendsSocialPresenter newFindFriendsSocialPresenter(
      InstagramAuthClient instagramAuthClient) {
    // The returned presenter has no navigators or scheduler manager set, so a caller must inject
    // them before use.
    return new FindFriendsSocialPresenter(instagramAuthClient);
  }
}
