/*
 * Creates ThemePickerPresenter objects. get builds one with the no-argument constructor and sets
 * its activity and fragment navigator fields from the two providers. create wraps the providers in
 * a factory, and newThemePickerPresenter returns a presenter with no navigators set.
 */
package com.zenmelio.steller.ui.theme;

import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemePickerPresenter_Factory implements Factory<ThemePickerPresenter> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  public ThemePickerPresenter_Factory(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
  }

  @Override
  public ThemePickerPresenter get() {
    // Every get returns a new presenter; any caching for the activity scope happens outside this
    // class.
    return provideInstance(activityNavigatorProvider, fragmentNavigatorProvider);
  }

  public static ThemePickerPresenter provideInstance(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    // The constructor takes no arguments, so both navigators arrive afterwards by field injection.
    ThemePickerPresenter instance = new ThemePickerPresenter();
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance, fragmentNavigatorProvider.get());
    return instance;
  }

  public static ThemePickerPresenter_Factory create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    return new ThemePickerPresenter_Factory(activityNavigatorProvider, fragmentNavigatorProvider);
  }

  public static ThemePickerPresenter newThemePickerPresenter() {
    return new ThemePickerPresenter();
  }
}
