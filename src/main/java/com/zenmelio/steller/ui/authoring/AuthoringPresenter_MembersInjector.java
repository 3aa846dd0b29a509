/*
 * Supplies the three members AuthoringPresenter receives after construction: the activity
 * navigator, the fragment navigator and the schedulers. It makes the same three calls in the same
 * order as AuthoringPresenter_Factory.provideInstance. Because of this, a presenter built with
 * newAuthoringPresenter ends up in the same state once it is passed to injectMembers. Constructor
 * arguments are not involved here.
 */
package com.zenmelio.steller.ui.authoring;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthoringPresenter_MembersInjector implements MembersInjector<AuthoringPresenter> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public AuthoringPresenter_MembersInjector(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<AuthoringPresenter> create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    return new AuthoringPresenter_MembersInjector(
        activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  /**
   * Each call takes values from the providers and overwrites the presenter's fields, so injecting
   * the same presenter twice replaces the values from the first injection.
   */
  @Override
  public void injectMembers(AuthoringPresenter instance) {
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance, fragmentNavigatorProvider.get());
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
