/*
 * Builds PlayerPresenter instances from eight providers. Each get call pulls a value from every
 * provider and passes five of them to the PlayerPresenter constructor. It then sets the activity
 * navigator, fragment navigator and schedulers through the NavigatingPresenter and
 * UserScopedPresenter member injectors, so the presenter is returned only once all eight are in
 * place. create wraps the providers in a factory for later use, while newPlayerPresenter runs the
 * constructor alone and leaves the three injected members unset.
 */
package com.zenmelio.steller.ui.player;

import com.zenmelio.common.app.IAnalytics;
import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.common.ConnectivityChecker;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.loader.PagePreloaderFactory;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.view.follow.FollowButtonPresenter;
import com.zenmelio.steller.ui.player.page.PageFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class PlayerPresenter_Factory implements Factory<PlayerPresenter> {
  /**
   * The eight providers are kept as given and asked for a value on every get call; whether that
   * value is new or shared is up to each provider.
   */
  private final Provider<ConnectivityChecker> connectivityCheckerProvider;

  private final Provider<PagePreloaderFactory> pagePreloaderFactoryProvider;

  private final Provider<PageFactory> pageFactoryProvider;

  private final Provider<FollowButtonPresenter> followButtonPresenterProvider;

  private final Provider<IAnalytics> analyticsProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public PlayerPresenter_Factory(
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<PagePreloaderFactory> pagePreloaderFactoryProvider,
      Provider<PageFactory> pageFactoryProvider,
      Provider<FollowButtonPresenter> followButtonPresenterProvider,
      Provider<IAnalytics> analyticsProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    this.connectivityCheckerProvider = connectivityCheckerProvider;
    this.pagePreloaderFactoryProvider = pagePreloaderFactoryProvider;
    this.pageFactoryProvider = pageFactoryProvider;
    this.followButtonPresenterProvider = followButtonPresenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public PlayerPresenter get() {
    // Delegates to provideInstance with the stored providers, so a factory instance and a direct
    // static call build the presenter the same way.
    return provideInstance(
        connectivityCheckerProvider,
        pagePreloaderFactoryProvider,
        pageFactoryProvider,
        followButtonPresenterProvider,
        analyticsProvider,
        activityNavigatorProvider,
        fragmentNavigatorProvider,
        schedulersProvider);
  }

  public static PlayerPresenter provideInstance(
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<PagePreloaderFactory> pagePreloaderFactoryProvider,
      Provider<PageFactory> pageFactoryProvider,
      Provider<FollowButtonPresenter> followButtonPresenterProvider,
      Provider<IAnalytics> analyticsProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    // The constructor runs first because the member injectors need an existing instance. The five
    // arguments must stay in this order to match the PlayerPresenter constructor signature.
    PlayerPresenter instance = new PlayerPresenter(
        connectivityCheckerProvider.get(),
        pagePreloaderFactoryProvider.get(),
        pageFactoryProvider.get(),
        followButtonPresenterProvider.get(),
        analyticsProvider.get());
    // Navigators and schedulers are set after construction, in the same order
    // PlayerPresenter_MembersInjector uses, so a presenter built here and one injected later end
    // up with the same members.
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance, fragmentNavigatorProvider.get());
    UserScopedPresenter_MembersInjector.injectSchedulers(
        instance, schedulersProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; no provider is asked for a value until get runs.
   */
  public static PlayerPresenter_Factory create(
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<PagePreloaderFactory> pagePreloaderFactoryProvider,
      Provider<PageFactory> pageFactoryProvider,
      Provider<FollowButtonPresenter> followButtonPresenterProvider,
      Provider<IAnalytics> analyticsProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    return new PlayerPresenter_Factory(
        connectivityCheckerProvider,
        pagePreloaderFactoryProvider,
        pageFactoryProvider,
        followButtonPresenterProvider,
        analyticsProvider,
        activityNavigatorProvider,
        fragmentNavigatorProvider,
        schedulersProvider);
  }

  /**
   * Builds a presenter without member injection, so the caller has to inject the activity
   * navigator, fragment navigator and schedulers itself, for example with
   * PlayerPresenter_MembersInjector.
   */
  public static PlayerPresenter newPlayerPresenter(
      ConnectivityChecker connectivityChecker,
      PagePreloaderFactory pagePreloaderFactory,
      PageFactory pageFactory,
      FollowButtonPresenter followButtonPresenter,
      IAnalytics analytics) {
    return new PlayerPresenter(
        connectivityChecker,
        pagePreloaderFactory,
        pageFactory,
        followButtonPresenter,
        analytics);
  }
}
