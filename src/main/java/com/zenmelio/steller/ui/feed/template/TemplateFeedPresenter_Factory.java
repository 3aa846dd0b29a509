/*
 * Builds a TemplateFeedPresenter with no constructor arguments, then fills in its activity
 * navigator, fragment navigator and schedulers through the member injectors of its base presenter
 * classes. get() delegates to the static provideInstance, so each call makes a new presenter and
 * reads one value from each of the three providers. create() is a static equivalent of the
 * constructor.
 */
package com.zenmelio.steller.ui.feed.template;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemplateFeedPresenter_Factory
    implements Factory<TemplateFeedPresenter> {
  /**
   * The three providers are stored as given and read only when a presenter is built, never in this
   * constructor.
   */
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public TemplateFeedPresenter_Factory(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public TemplateFeedPresenter get() {
    return provideInstance(
        activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  public static TemplateFeedPresenter provideInstance(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    // The presenter is constructed first and injected afterwards, so its constructor cannot rely
    // on the navigators or schedulers being set.
    TemplateFeedPresenter instance = new TemplateFeedPresenter();
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance, fragmentNavigatorProvider.get());
    UserScopedPresenter_MembersInjector.injectSchedulers(
        instance, schedulersProvider.get());
    return instance;
  }

  public static TemplateFeedPresenter_Factory create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    return new TemplateFeedPresenter_Factory(
        activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  /**
   * Returns a bare presenter with none of the three members injected; a caller must inject them
   * separately, for example through TemplateFeedPresenter_MembersInjector.
   */
  public static TemplateFeedPresenter newTemplateFeedPresenter() {
    return new TemplateFeedPresenter();
  }
}
