/*
 * Fills the field dependencies of an already constructed ProfilePresenter: the activity and
 * fragment navigators and the schedulers. It calls the same base-presenter injectors, in the same
 * order, as the factory.
 */
package com.zenmelio.steller.ui.profile;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfilePresenter_MembersInjector implements MembersInjector<ProfilePresenter> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public ProfilePresenter_MembersInjector(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {  
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<ProfilePresenter> create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {  
    return new ProfilePresenter_MembersInjector(
        activityNavigatorProvider,
        fragmentNavigatorProvider,
        schedulersProvider
    );
  }

  @Override
  public void injectMembers(ProfilePresenter instance) {  
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance,
        activityNavigatorProvider.get()
    );
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance,
        fragmentNavigatorProvider.get()
    );
    UserScopedPresenter_MembersInjector.injectSchedulers(
        instance,
        schedulersProvider.get()
    );
  }
}
