/*
 * Dagger factory for PublisherPresenter. It calls the empty constructor, then injects the activity
 * and fragment navigators into the fields inherited from NavigatingPresenter. get builds a new
 * instance on every call and takes a value from both providers each time.
 */
package com.zenmelio.steller.ui.authoring.v2;

import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublisherPresenter_Factory implements Factory<PublisherPresenter> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  public PublisherPresenter_Factory(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
  }

  @Override
  public PublisherPresenter get() {
    return provideInstance(activityNavigatorProvider, fragmentNavigatorProvider);
  }

  public static PublisherPresenter provideInstance(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    // The navigators are injected after construction, so the constructor cannot use them.
    PublisherPresenter instance = new PublisherPresenter();
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance, fragmentNavigatorProvider.get());
    return instance;
  }

  public static PublisherPresenter_Factory create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    return new PublisherPresenter_Factory(activityNavigatorProvider, fragmentNavigatorProvider);
  }

  /**
   * Builds a presenter with no navigators injected.
   */
  public static PublisherPresenter newPublisherPresenter() {
    return new PublisherPresenter();
  }
}
