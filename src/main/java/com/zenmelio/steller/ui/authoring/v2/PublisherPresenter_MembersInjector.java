/*
 * Dagger member injector that sets the two navigator fields PublisherPresenter inherits from
 * NavigatingPresenter on an existing instance, taking one value from each provider per call. The
 * field writes go through NavigatingPresenter_MembersInjector, the same calls the factory makes
 * after construction.
 */
package com.zenmelio.steller.ui.authoring.v2;

import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublisherPresenter_MembersInjector implements MembersInjector<PublisherPresenter> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  public PublisherPresenter_MembersInjector(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
  }

  public static MembersInjector<PublisherPresenter> create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    return new PublisherPresenter_MembersInjector(activityNavigatorProvider, fragmentNavigatorProvider);
  }

  @Override
  public void injectMembers(PublisherPresenter instance) {
    // The activity navigator is injected before the fragment navigator, in the same order
    // PublisherPresenter_Factory uses.
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
  }
}
