/*
 * Fills the fields an already constructed EditCollectionPresenter inherits: the activity and
 * fragment navigators through the navigating presenter injector, then schedulers through the
 * user-scoped presenter injector. These are the same three steps the factory's provideInstance
 * runs after its constructor call, but no presenter is created here, so it serves instances built
 * elsewhere.
 */
package com.zenmelio.steller.ui.collection;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditCollectionPresenter_MembersInjector implements MembersInjector<EditCollectionPresenter> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public EditCollectionPresenter_MembersInjector(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {  
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Returns the injector typed only as the MembersInjector interface.
   */
  public static MembersInjector<EditCollectionPresenter> create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {  
    return new EditCollectionPresenter_MembersInjector(
        activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  /**
   * Each call reads every provider afresh, so injecting the same presenter twice overwrites the
   * three fields with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(EditCollectionPresenter instance) {  
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
