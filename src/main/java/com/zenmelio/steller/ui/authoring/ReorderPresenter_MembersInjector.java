/*
 * Fills the navigator fields of a ReorderPresenter that already exists. Both writes are delegated
 * to NavigatingPresenter_MembersInjector because the fields belong to that base class. It pairs
 * with ReorderPresenter_Factory.newReorderPresenter, which constructs the presenter without them.
 */
package com.zenmelio.steller.ui.authoring;

import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReorderPresenter_MembersInjector implements MembersInjector<ReorderPresenter> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  public ReorderPresenter_MembersInjector(Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
  }

  public static MembersInjector<ReorderPresenter> create(
      Provider<ActivityNavigator> activityNavigatorProvider, Provider<FragmentNavigator> fragmentNavigatorProvider) {
    return new ReorderPresenter_MembersInjector(activityNavigatorProvider, fragmentNavigatorProvider);
  }

  @Override
  public void injectMembers(ReorderPresenter instance) {
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
  }
}
