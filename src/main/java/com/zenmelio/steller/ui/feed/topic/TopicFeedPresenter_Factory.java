/*
 * Builds a TopicFeedPresenter by passing a Context from the context provider to its constructor,
 * then injecting the activity navigator, fragment navigator and schedulers through the base
 * presenter classes' member injectors. get() delegates to the static provideInstance, so each call
 * yields a new presenter and reads every provider once. create() is a static equivalent of the
 * constructor.
 */
package com.zenmelio.steller.ui.feed.topic;

import android.content.Context;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicFeedPresenter_Factory implements Factory<TopicFeedPresenter> {
  /**
   * Supplies the activity-qualified Context that the presenter's constructor takes; it is the only
   * provider used at construction time.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public TopicFeedPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    this.contextProvider = contextProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Nothing is cached here, so any scoping is left to the providers.
   */
  @Override
  public TopicFeedPresenter get() {
    return provideInstance(
        contextProvider, activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  public static TopicFeedPresenter provideInstance(
      Provider<Context> contextProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    // Construction comes before member injection, so the navigators and schedulers are unset while
    // the constructor runs.
    TopicFeedPresenter instance = new TopicFeedPresenter(contextProvider.get());
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance, fragmentNavigatorProvider.get());
    UserScopedPresenter_MembersInjector.injectSchedulers(
        instance, schedulersProvider.get());
    return instance;
  }

  public static TopicFeedPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    return new TopicFeedPresenter_Factory(
        contextProvider,
        activityNavigatorProvider,
        fragmentNavigatorProvider,
        schedulersProvider);
  }

  /**
   * Builds a presenter with the given context only; the navigators and schedulers stay uninjected
   * until something such as TopicFeedPresenter_MembersInjector fills them.
   */
  public static TopicFeedPresenter newTopicFeedPresenter(Context context) {
    return new TopicFeedPresenter(context);
  }
}
