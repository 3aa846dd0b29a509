/*
 * Dagger members injector that sets DeepLinkPresenter's inherited navigator fields on an already
 * built instance. It adds no fields of its own. Both writes go through
 * NavigatingPresenter_MembersInjector, the same calls the factory makes after construction.
 */
package com.zenmelio.steller.ui.deeplink;

import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepLinkPresenter_MembersInjector implements MembersInjector<DeepLinkPresenter> {
  /**
   * Providers are held rather than values, so each injectMembers call fetches navigators according
   * to their binding scope.
   */
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  public DeepLinkPresenter_MembersInjector(Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
  }

  public static MembersInjector<DeepLinkPresenter> create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    return new DeepLinkPresenter_MembersInjector(
        activityNavigatorProvider, fragmentNavigatorProvider);
  }

  @Override
  public void injectMembers(DeepLinkPresenter instance) {
    // The two writes are independent of each other; each pulls a value from its own provider at
    // injection time.
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance, fragmentNavigatorProvider.get());
  }
}
