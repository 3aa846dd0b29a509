package com.zenmelio.steller.ui.player;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.common.ConnectivityChecker;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerLoadingPresenter_Factory implements Factory<PlayerLoadingPresenter> {
  private final Provider<ConnectivityChecker> connectivityCheckerProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public PlayerLoadingPresenter_Factory(
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    this.connectivityCheckerProvider = connectivityCheckerProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public PlayerLoadingPresenter get() {
    return provideInstance(connectivityCheckerProvider, activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  public static PlayerLoadingPresenter provideInstance(
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    PlayerLoadingPresenter instance = new PlayerLoadingPresenter(connectivityCheckerProvider.get());
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static PlayerLoadingPresenter_Factory create(
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    return new PlayerLoadingPresenter_Factory(connectivityCheckerProvider, activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  public static PlayerLoadingPresenter newPlayerLoadingPresenter(
      ConnectivityChecker connectivityChecker) {
    return new PlayerLoadingPresenter(connectivityChecker);
  }
}
