/*
 * Sets the two navigator fields that PublisherPresenter inherits from NavigatingPresenter on an
 * existing instance, passing each write to NavigatingPresenter_MembersInjector. The four
 * constructor dependencies are not touched here; they arrive through the constructor, as in
 * PublisherPresenter_Factory.
 */
package com.zenmelio.steller.ui.authoring;

import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublisherPresenter_MembersInjector implements MembersInjector<PublisherPresenter> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  public PublisherPresenter_MembersInjector(Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
  }

  public static MembersInjector<PublisherPresenter> create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    return new PublisherPresenter_MembersInjector(activityNavigatorProvider, fragmentNavigatorProvider);
  }

  /**
   * Each call takes fresh values from both providers and sets the activity navigator before the
   * fragment navigator, the same order provideInstance uses.
   */
  @Override
  public void injectMembers(PublisherPresenter instance) {
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
  }
}
