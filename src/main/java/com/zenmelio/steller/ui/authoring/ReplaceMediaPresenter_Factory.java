/*
 * Builds ReplaceMediaPresenter objects for Dagger. The constructor takes the AuthoringPresenter
 * and SchedulerManager, and then the inherited activity and fragment navigators are written
 * through NavigatingPresenter_MembersInjector. Every get() call resolves all four providers and
 * constructs a new presenter.
 */
package com.zenmelio.steller.ui.authoring;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReplaceMediaPresenter_Factory implements Factory<ReplaceMediaPresenter> {
  /**
   * The providers are stored unresolved, and nothing is fetched from them until get() or
   * provideInstance runs.
   */
  private final Provider<AuthoringPresenter> authoringPresenterProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  public ReplaceMediaPresenter_Factory(Provider<AuthoringPresenter> authoringPresenterProvider,
      Provider<SchedulerManager> schedulersProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    this.authoringPresenterProvider = authoringPresenterProvider;
    this.schedulersProvider = schedulersProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
  }

  @Override
  public ReplaceMediaPresenter get() {
    return provideInstance(
        authoringPresenterProvider, schedulersProvider, activityNavigatorProvider, fragmentNavigatorProvider);
  }

  /**
   * Construction comes first and the two navigator fields follow, so the presenter is complete
   * only when it is returned.
   */
  public static ReplaceMediaPresenter provideInstance(
      Provider<AuthoringPresenter> authoringPresenterProvider, Provider<SchedulerManager> schedulersProvider, Provider<ActivityNavigator> activityNavigatorProvider, Provider<FragmentNavigator> fragmentNavigatorProvider) {
    ReplaceMediaPresenter instance = new ReplaceMediaPresenter(authoringPresenterProvider.get(), schedulersProvider.get());
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
    return instance;
  }

  public static ReplaceMediaPresenter_Factory create(
      Provider<AuthoringPresenter> authoringPresenterProvider, Provider<SchedulerManager> schedulersProvider, Provider<ActivityNavigator> activityNavigatorProvider, Provider<FragmentNavigator> fragmentNavigatorProvider) {
    return new ReplaceMediaPresenter_Factory(authoringPresenterProvider, schedulersProvider, activityNavigatorProvider, fragmentNavigatorProvider);
  }

  /**
   * Returns a presenter without navigators, so the caller must inject them, for example with
   * ReplaceMediaPresenter_MembersInjector.
   */
  public static ReplaceMediaPresenter newReplaceMediaPresenter(AuthoringPresenter authoringPresenter, SchedulerManager schedulers) {
    return new ReplaceMediaPresenter(authoringPresenter, schedulers);
  }
}
