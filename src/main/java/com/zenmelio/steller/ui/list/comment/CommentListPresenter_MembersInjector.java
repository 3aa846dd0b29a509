/*
 * Fills the inherited fields of an already constructed CommentListPresenter: the activity and
 * fragment navigators through NavigatingPresenter_MembersInjector and the scheduler manager
 * through UserScopedPresenter_MembersInjector. It holds providers and reads each one on every
 * injectMembers call, in the same order as CommentListPresenter_Factory.provideInstance. Analytics
 * is not handled here because it is passed to the constructor.
 */
package com.zenmelio.steller.ui.list.comment;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentListPresenter_MembersInjector implements MembersInjector<CommentListPresenter> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;
  private final Provider<FragmentNavigator> fragmentNavigatorProvider;
  private final Provider<SchedulerManager> schedulersProvider;

  public CommentListPresenter_MembersInjector(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {  
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public void injectMembers(CommentListPresenter instance) {  
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance, fragmentNavigatorProvider.get());
    UserScopedPresenter_MembersInjector.injectSchedulers(
        instance, schedulersProvider.get());
  }

  public static MembersInjector<CommentListPresenter> create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {  
      return new CommentListPresenter_MembersInjector(
          activityNavigatorProvider,
          fragmentNavigatorProvider,
          schedulersProvider);
  }
}
