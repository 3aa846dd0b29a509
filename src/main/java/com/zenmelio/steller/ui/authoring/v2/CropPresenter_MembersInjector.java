/*
 * Dagger members injector that fills in a crop presenter's activity and fragment navigators. It
 * hands each value to the static injectors of the navigating-presenter base injector. Values come
 * from the stored providers, which are read only when injectMembers runs.
 */
package com.zenmelio.steller.ui.authoring.v2;

import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CropPresenter_MembersInjector
    implements MembersInjector<CropPresenter> {
  /**
   * Read once per injectMembers call, so the provider's own scoping decides whether presenters
   * share one navigator.
   */
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  public CropPresenter_MembersInjector(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
  }

  /**
   * Each call asks both providers for a value, activity navigator first, then fragment navigator,
   * and sets them on the given presenter.
   */
  @Override
  public void injectMembers(CropPresenter instance) {
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance, fragmentNavigatorProvider.get());
  }

  /**
   * Static factory that builds an injector around the two providers.
   */
  public static MembersInjector<CropPresenter> create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    return new CropPresenter_MembersInjector(activityNavigatorProvider, fragmentNavigatorProvider);
  }
}
