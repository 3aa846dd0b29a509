/*
 * Dagger factory for DeepLinkPresenter. It calls the empty constructor, then sets the two
 * navigator fields declared on NavigatingPresenter through that class's members injector. get()
 * and the static provideInstance share one path, so both yield a fully wired presenter.
 * newDeepLinkPresenter skips field injection and returns a bare instance.
 */
package com.zenmelio.steller.ui.deeplink;

import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkPresenter_Factory implements Factory<DeepLinkPresenter> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  public DeepLinkPresenter_Factory(Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
  }

  @Override
  public DeepLinkPresenter get() {
    return provideInstance(activityNavigatorProvider, fragmentNavigatorProvider);
  }

  /**
   * Field injection follows construction, so the navigators are unavailable inside the
   * constructor; each provider's get() is called once per created instance.
   */
  public static DeepLinkPresenter provideInstance(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    DeepLinkPresenter instance = new DeepLinkPresenter();
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance, fragmentNavigatorProvider.get());
    return instance;
  }

  public static DeepLinkPresenter_Factory create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    return new DeepLinkPresenter_Factory(activityNavigatorProvider, fragmentNavigatorProvider);
  }

  /**
   * Returns a presenter with both navigator fields unset; they must be injected before onCreate,
   * which uses activityNavigator.
   */
  public static DeepLinkPresenter newDeepLinkPresenter() {
    return new DeepLinkPresenter();
  }
}
