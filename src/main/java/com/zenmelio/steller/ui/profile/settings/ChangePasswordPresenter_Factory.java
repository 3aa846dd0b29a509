/*
 * Builds ChangePasswordPresenter instances. get() delegates to provideInstance, which calls the
 * no-argument constructor and then fills fields declared in the superclasses. The activity and
 * fragment navigators go through NavigatingPresenter_MembersInjector, and the scheduler manager
 * through UserScopedPresenter_MembersInjector. Each get() asks all three providers again, so
 * whether instances share dependencies depends on those providers. create is the static way to
 * build the factory from providers, and newChangePasswordPresenter returns a bare instance.
 */
package com.zenmelio.steller.ui.profile.settings;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordPresenter_Factory implements Factory<ChangePasswordPresenter> {
  /**
   * The providers are kept rather than their values, so every presenter built here gets whatever
   * the providers return at that moment.
   */
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public ChangePasswordPresenter_Factory(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {

    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ChangePasswordPresenter get() {
    return provideInstance(
        activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  public static ChangePasswordPresenter provideInstance(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    // The presenter is constructed first and injected afterwards, because its dependencies are
    // fields rather than constructor arguments.
    ChangePasswordPresenter instance = new ChangePasswordPresenter();
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static ChangePasswordPresenter_Factory create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    return new ChangePasswordPresenter_Factory(
        activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  /**
   * No fields are filled here. The navigators and schedulers must be injected before the presenter
   * subscribes to anything, since its callbacks use schedulers.
   */
  public static ChangePasswordPresenter newChangePasswordPresenter() {
    return new ChangePasswordPresenter();
  }
}
