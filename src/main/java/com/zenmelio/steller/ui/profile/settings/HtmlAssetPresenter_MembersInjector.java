/*
 * Injects the activity and fragment navigators into an existing HtmlAssetPresenter. injectMembers
 * pulls one value from each provider per call and writes it through
 * NavigatingPresenter_MembersInjector, the class whose fields these are. It does the same work as
 * HtmlAssetPresenter_Factory.provideInstance without the construction step.
 */
package com.zenmelio.steller.ui.profile.settings;

import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HtmlAssetPresenter_MembersInjector implements MembersInjector<HtmlAssetPresenter> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  public HtmlAssetPresenter_MembersInjector(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {

    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
  }

  public static MembersInjector<HtmlAssetPresenter> create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    return new HtmlAssetPresenter_MembersInjector(
        activityNavigatorProvider, fragmentNavigatorProvider);
  }

  /**
   * Each call overwrites both navigators with the providers' current values.
   */
  @Override
  public void injectMembers(HtmlAssetPresenter instance) {
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
  }
}
