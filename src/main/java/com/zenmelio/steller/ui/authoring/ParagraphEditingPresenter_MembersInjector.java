/*
 * Injects only the two navigator fields that ParagraphEditingPresenter inherits, delegating to
 * NavigatingPresenter_MembersInjector. The PageFactory is not handled here because it is a
 * constructor argument.
 */
package com.zenmelio.steller.ui.authoring;

import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParagraphEditingPresenter_MembersInjector
    implements MembersInjector<ParagraphEditingPresenter> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  public ParagraphEditingPresenter_MembersInjector(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
  }

  public static MembersInjector<ParagraphEditingPresenter> create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    return new ParagraphEditingPresenter_MembersInjector(
        activityNavigatorProvider, fragmentNavigatorProvider);
  }

  /**
   * Each call fetches both navigators from their providers again, in the same order
   * provideInstance uses: activity navigator first, then fragment navigator.
   */
  @Override
  public void injectMembers(ParagraphEditingPresenter instance) {
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance, fragmentNavigatorProvider.get());
  }
}
