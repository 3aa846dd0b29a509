/*
 * Builds LoaderPresenter instances for injection. The AuthoringPresenter goes through the
 * constructor, then the activity navigator, fragment navigator and scheduler manager are assigned
 * through the NavigatingPresenter and UserScopedPresenter member injectors. Every get() resolves
 * all four providers again and returns a new presenter.
 */
package com.zenmelio.steller.ui.authoring;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoaderPresenter_Factory 
        implements Factory<LoaderPresenter> {
  private final Provider<AuthoringPresenter> authoringPresenterProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public LoaderPresenter_Factory(
      Provider<AuthoringPresenter> authoringPresenterProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    this.authoringPresenterProvider = authoringPresenterProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public LoaderPresenter get() {  
    // Delegates to the static builder so the construction steps live in one place.
    return provideInstance(authoringPresenterProvider, activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  public static LoaderPresenter provideInstance(
      Provider<AuthoringPresenter> authoringPresenterProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {  
    // The constructor finishes before the three fields below are set, so it must not use
    // schedulers or navigators. load later reads schedulers.
    LoaderPresenter instance = new LoaderPresenter(
        authoringPresenterProvider.get());
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static LoaderPresenter_Factory create(
      Provider<AuthoringPresenter> authoringPresenterProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {  
    return new LoaderPresenter_Factory(authoringPresenterProvider, activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  /**
   * Constructor only, so the navigators and schedulers stay unset. Since load relies on
   * schedulers, such a presenter needs its fields injected before loading.
   */
  public static LoaderPresenter newLoaderPresenter(
      AuthoringPresenter authoringPresenter) {  
    return new LoaderPresenter(authoringPresenter);
  }
}
