/*
 * Builds RepublishPresenter for Dagger: the no-argument constructor runs, and then the activity
 * navigator, fragment navigator and schedulers are written through the superclass injectors. The
 * presenter's services and user id are assigned in its onUserComponent, not here. get and
 * provideInstance build it the same way, and each call makes a new presenter and reads every
 * provider.
 */
package com.zenmelio.steller.ui.collection;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepublishPresenter_Factory implements Factory<RepublishPresenter> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public RepublishPresenter_Factory(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {  
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public RepublishPresenter get() {  
    return provideInstance(activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  public static RepublishPresenter provideInstance(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {  
    // The constructor takes nothing, so every dependency here arrives by field injection,
    // including the schedulers that load uses when it subscribes.
    RepublishPresenter instance = new RepublishPresenter();
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static RepublishPresenter_Factory create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {  
    return new RepublishPresenter_Factory(
        activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  /**
   * Returns a bare presenter with no navigators or schedulers injected, so an injectMembers call
   * is needed before it is used.
   */
  public static RepublishPresenter newRepublishPresenter() {  
    return new RepublishPresenter();
  }
}
