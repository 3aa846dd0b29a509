/*
 * Fills a LoaderPresenter's injected members from three Dagger providers. The constructor or
 * create stores the providers. Each injectMembers call then takes a value from every provider and
 * passes it to the NavigatingPresenter and UserScopedPresenter static injectors. Afterwards the
 * presenter has its activity navigator, fragment navigator and schedulers set.
 */
package com.zenmelio.steller.ui.authoring;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoaderPresenter_MembersInjector implements MembersInjector<LoaderPresenter> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;
  private final Provider<FragmentNavigator> fragmentNavigatorProvider;
  private final Provider<SchedulerManager> schedulersProvider;

  public LoaderPresenter_MembersInjector(Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Static factory equivalent to the constructor; it caches nothing, so every call returns a new
   * injector around the same providers.
   */
  public static MembersInjector<LoaderPresenter> create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    return new LoaderPresenter_MembersInjector(
        activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(LoaderPresenter instance) {
    // Calls get() once per provider on every injection, so whether presenters share an instance
    // depends on how each provider is scoped.
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance, fragmentNavigatorProvider.get());
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
