/*
 * Builds NotificationsPresenter instances. get() delegates to provideInstance, which constructs
 * the presenter with its no-argument constructor and then sets three inherited fields. The
 * activity and fragment navigators are set through NavigatingPresenter_MembersInjector, and the
 * scheduler manager through UserScopedPresenter_MembersInjector. The providers are asked again on
 * every get(), and create is the static way to build the factory. newNotificationsPresenter skips
 * injection entirely and returns a bare presenter.
 */
package com.zenmelio.steller.ui.profile.settings;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsPresenter_Factory implements Factory<NotificationsPresenter> {
  /**
   * Providers are held rather than values, so each presenter built gets the providers' current
   * results.
   */
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public NotificationsPresenter_Factory(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {

    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public NotificationsPresenter get() {
    return provideInstance(
        activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  public static NotificationsPresenter provideInstance(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    // The presenter exists before injection, because its dependencies are fields declared in the
    // superclasses rather than constructor arguments.
    NotificationsPresenter instance = new NotificationsPresenter();
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static NotificationsPresenter_Factory create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    return new NotificationsPresenter_Factory(
        activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  /**
   * Nothing is injected here. Schedulers and navigators must be filled before load or
   * onSettingChanged, since both use schedulers for main-thread delivery.
   */
  public static NotificationsPresenter newNotificationsPresenter() {
    return new NotificationsPresenter();
  }
}
