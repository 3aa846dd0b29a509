/*
 * Builds LocationPickerPresenter instances for Dagger. It calls the presenter's no-argument
 * constructor, then sets the two navigators held by its NavigatingPresenter base from the
 * providers. get delegates to the static provideInstance, so both paths yield a presenter with its
 * navigators filled. create only wraps the providers.
 */
package com.zenmelio.steller.ui.authoring.v2;

import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationPickerPresenter_Factory implements Factory<LocationPickerPresenter> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  public LocationPickerPresenter_Factory(Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
  }

  @Override
  public LocationPickerPresenter get() {
    return provideInstance(activityNavigatorProvider, fragmentNavigatorProvider);
  }

  public static LocationPickerPresenter provideInstance(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    LocationPickerPresenter instance = new LocationPickerPresenter();
    // The providers are queried on every call, so whether presenters share navigator instances
    // depends on how those bindings are scoped.
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
    return instance;
  }

  public static LocationPickerPresenter_Factory create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    return new LocationPickerPresenter_Factory(activityNavigatorProvider, fragmentNavigatorProvider);
  }

  /**
   * Returns a presenter whose activity and fragment navigators are unset; they must be filled
   * separately, for example with LocationPickerPresenter_MembersInjector.
   */
  public static LocationPickerPresenter newLocationPickerPresenter() {
    return new LocationPickerPresenter();
  }
}
