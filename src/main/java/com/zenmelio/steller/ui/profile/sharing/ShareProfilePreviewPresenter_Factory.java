/*
 * Builds ShareProfilePreviewPresenter instances for Dagger. The connectivity checker goes to the
 * constructor. The activity navigator, fragment navigator and scheduler manager are then set
 * through the member injectors of the base presenters. get delegates to provideInstance, which
 * pulls a fresh value from every provider, so each call builds a new presenter.
 */
package com.zenmelio.steller.ui.profile.sharing;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.common.ConnectivityChecker;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareProfilePreviewPresenter_Factory implements Factory<ShareProfilePreviewPresenter> {
  private final Provider<ConnectivityChecker> connectivityCheckerProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public ShareProfilePreviewPresenter_Factory(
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
  public ShareProfilePreviewPresenter get() {
    return provideInstance(
        connectivityCheckerProvider,
        activityNavigatorProvider,
        fragmentNavigatorProvider,
        schedulersProvider);
  }

  /**
   * Constructs the presenter first and then fills its inherited fields. load reads schedulers for
   * the main-thread step, so a presenter that skipped this step would have none to use.
   */
  public static ShareProfilePreviewPresenter provideInstance(
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    ShareProfilePreviewPresenter instance =
        new ShareProfilePreviewPresenter(connectivityCheckerProvider.get());
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance, fragmentNavigatorProvider.get());
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; no value is fetched until get is called.
   */
  public static ShareProfilePreviewPresenter_Factory create(
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    return new ShareProfilePreviewPresenter_Factory(
        connectivityCheckerProvider,
        activityNavigatorProvider,
        fragmentNavigatorProvider,
        schedulersProvider);
  }

  /**
   * Runs the constructor alone, so the navigators and schedulers stay unset until something else
   * injects them, for example the members injector.
   */
  public static ShareProfilePreviewPresenter newShareProfilePreviewPresenter(
      ConnectivityChecker connectivityChecker) {
    return new ShareProfilePreviewPresenter(connectivityChecker);
  }
}
