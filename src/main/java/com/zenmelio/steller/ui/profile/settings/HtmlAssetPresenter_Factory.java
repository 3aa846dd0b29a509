/*
 * Creates HtmlAssetPresenter instances. get() delegates to provideInstance, which constructs the
 * presenter and then sets its two inherited navigator fields through
 * NavigatingPresenter_MembersInjector. There is no scheduler field to fill, because this presenter
 * extends NavigatingPresenter rather than UserScopedPresenter. Each get() asks both providers
 * again, and newHtmlAssetPresenter returns an instance with nothing injected.
 */
package com.zenmelio.steller.ui.profile.settings;

import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HtmlAssetPresenter_Factory implements Factory<HtmlAssetPresenter> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  public HtmlAssetPresenter_Factory(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {

    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
  }

  @Override
  public HtmlAssetPresenter get() {
    return provideInstance(activityNavigatorProvider, fragmentNavigatorProvider);
  }

  public static HtmlAssetPresenter provideInstance(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    // Construction comes before injection because the navigators are fields, not constructor
    // arguments.
    HtmlAssetPresenter instance = new HtmlAssetPresenter();
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
    return instance;
  }

  public static HtmlAssetPresenter_Factory create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    return new HtmlAssetPresenter_Factory(activityNavigatorProvider, fragmentNavigatorProvider);
  }

  /**
   * Both navigators are left unset; they must be injected before the presenter navigates.
   */
  public static HtmlAssetPresenter newHtmlAssetPresenter() {
    return new HtmlAssetPresenter();
  }
}
