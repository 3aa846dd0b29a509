/*
 * Injects the fields a SocialAccountPresenter inherits. The two navigators go through
 * NavigatingPresenter's static setters and the scheduler manager through UserScopedPresenter's,
 * with each provider read once per call. Nothing declared in SocialAccountPresenter itself is set
 * here: userService comes from onUserComponent and the Instagram client from the constructor.
 */
package com.zenmelio.steller.ui.common.presenter;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialAccountPresenter_MembersInjector
    implements MembersInjector<SocialAccountPresenter> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public SocialAccountPresenter_MembersInjector(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<SocialAccountPresenter> create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    return new SocialAccountPresenter_MembersInjector(
        activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(SocialAccountPresenter instance) {
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance, fragmentNavigatorProvider.get());
    // Must be set before the first onResume, because the session subscription and every link
    // request call schedulers.forMainThread().
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
