/*
 * Injects the activity and fragment navigators into a ReplaceMediaPresenter that has already been
 * constructed. Both fields belong to NavigatingPresenter, so the writes are delegated to
 * NavigatingPresenter_MembersInjector.
 */
package com.zenmelio.steller.ui.authoring;

import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReplaceMediaPresenter_MembersInjector implements MembersInjector<ReplaceMediaPresenter> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  public ReplaceMediaPresenter_MembersInjector(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
  }

  public static MembersInjector<ReplaceMediaPresenter> create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    return new ReplaceMediaPresenter_MembersInjector(activityNavigatorProvider, fragmentNavigatorProvider);
  }

  @Override
  public void injectMembers(ReplaceMediaPresenter instance) {
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
  }
}
