/*
 * Sets the activity and fragment navigator fields of an existing ThemePickerPresenter. It uses the
 * same NavigatingPresenter helpers that the factory calls after construction.
 */
package com.zenmelio.steller.ui.theme;

import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemePickerPresenter_MembersInjector
    implements MembersInjector<ThemePickerPresenter> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  public ThemePickerPresenter_MembersInjector(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
  }

  /**
   * Static shortcut to the constructor; the providers are kept for later injectMembers calls.
   */
  public static MembersInjector<ThemePickerPresenter> create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    return new ThemePickerPresenter_MembersInjector(
        activityNavigatorProvider, fragmentNavigatorProvider);
  }

  @Override
  public void injectMembers(ThemePickerPresenter instance) {
    // Each call takes fresh values from both providers, activity navigator first and then fragment
    // navigator. These two are the only fields this injector fills.
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance, fragmentNavigatorProvider.get());
  }
}
