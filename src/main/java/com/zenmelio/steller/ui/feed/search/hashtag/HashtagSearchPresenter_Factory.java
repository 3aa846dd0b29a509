/*
 * Builds HashtagSearchPresenter instances for Dagger. It constructs the presenter with its
 * no-argument constructor, then fills the navigator and scheduler members the presenter inherits
 * from its base types. get() delegates to provideInstance, which pulls one value from each of the
 * three providers per call, so every presenter gets whatever those providers return at that
 * moment.
 */
package com.zenmelio.steller.ui.feed.search.hashtag;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HashtagSearchPresenter_Factory implements Factory<HashtagSearchPresenter> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public HashtagSearchPresenter_Factory(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public HashtagSearchPresenter get() {
    return provideInstance(
        activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  public static HashtagSearchPresenter provideInstance(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    // Members are written after construction, so the constructor itself cannot use the navigators
    // or schedulers.
    HashtagSearchPresenter instance = new HashtagSearchPresenter();
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance, fragmentNavigatorProvider.get());
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static HashtagSearchPresenter_Factory create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    return new HashtagSearchPresenter_Factory(
        activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  /**
   * Returns a bare presenter with none of the three members set; a caller using it has to fill
   * them itself, for example through HashtagSearchPresenter_MembersInjector.
   */
  public static HashtagSearchPresenter newHashtagSearchPresenter() {
    return new HashtagSearchPresenter();
  }
}
