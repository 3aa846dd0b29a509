/*
 * Builds DraftFeedPresenter instances for Dagger. The constructor stores three providers, and
 * get() passes them to provideInstance. That method creates the presenter with its no-argument
 * constructor, then sets two navigators and a scheduler manager through the member injectors of
 * NavigatingPresenter and UserScopedPresenter. create() is the static way to obtain a factory.
 * newDraftFeedPresenter() returns a bare presenter with none of these dependencies set.
 */
package com.zenmelio.steller.ui.feed.draft;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DraftFeedPresenter_Factory implements Factory<DraftFeedPresenter> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public DraftFeedPresenter_Factory(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public DraftFeedPresenter get() {
    // Each call to get() asks every provider for a value again, so whether presenters share
    // navigators or schedulers depends on each provider, not on this factory.
    return provideInstance(
        activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  public static DraftFeedPresenter provideInstance(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    DraftFeedPresenter instance = new DraftFeedPresenter();
    // Navigators are set first and schedulers second, and each provider's get() runs exactly once
    // per presenter built here.
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance, fragmentNavigatorProvider.get());
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static DraftFeedPresenter_Factory create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    return new DraftFeedPresenter_Factory(
        activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  /**
   * The presenter returned here has no navigators or scheduler manager until something injects
   * them, for example DraftFeedPresenter_MembersInjector.
   */
  public static DraftFeedPresenter newDraftFeedPresenter() {
    return new DraftFeedPresenter();
  }
}
