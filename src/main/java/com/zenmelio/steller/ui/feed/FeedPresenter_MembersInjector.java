/*
 * Injects a FeedPresenter's fields by taking one value from each of three providers and passing it
 * to the injectors of two parent presenter types. Both navigators go through the
 * NavigatingPresenter injector, and the scheduler manager goes through the UserScopedPresenter
 * injector. The providers are stored at construction and get() is called again on every
 * injectMembers call. Whether a presenter shares a navigator or scheduler manager with others
 * therefore depends on how each provider is bound.
 */
package com.zenmelio.steller.ui.feed;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedPresenter_MembersInjector<T> implements MembersInjector<FeedPresenter<T>> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public FeedPresenter_MembersInjector(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Static factory that fixes the type parameter T at the call site. It only wraps the
   * constructor.
   */
  public static <T> MembersInjector<FeedPresenter<T>> create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    return new FeedPresenter_MembersInjector<T>(
        activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(FeedPresenter<T> instance) {
    // The three injections are independent of each other, so their order does not matter.
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance, fragmentNavigatorProvider.get());
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
