/*
 * Builds AboutPresenter instances for dependency injection. Each get() constructs a new presenter,
 * then sets its activity and fragment navigators from the two providers through the parent
 * presenter class's member-injection helpers. The static create returns a factory, and
 * newAboutPresenter returns a bare presenter.
 */
package com.zenmelio.steller.ui.profile.settings;

import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutPresenter_Factory implements Factory<AboutPresenter> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  public AboutPresenter_Factory(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
  }

  @Override
  public AboutPresenter get() {
    return provideInstance(activityNavigatorProvider, fragmentNavigatorProvider);
  }

  public static AboutPresenter provideInstance(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    AboutPresenter instance = new AboutPresenter();
    // The navigators are assigned after construction because the constructor takes no arguments;
    // the activity navigator is set before the fragment navigator.
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
    return instance;
  }

  public static AboutPresenter_Factory create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    return new AboutPresenter_Factory(activityNavigatorProvider, fragmentNavigatorProvider);
  }

  /**
   * The presenter returned here has not had its navigator fields assigned by this method.
   */
  public static AboutPresenter newAboutPresenter() {
    return new AboutPresenter();
  }
}
