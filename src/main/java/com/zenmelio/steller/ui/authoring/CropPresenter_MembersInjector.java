/*
 * Dagger members injector for an existing CropPresenter. injectMembers reads an ActivityNavigator
 * and a FragmentNavigator from its providers and sets them through NavigatingPresenter's injector.
 * CropPresenter declares no injected fields of its own, so only the inherited navigators are
 * filled here; the PageFactory arrives through the constructor instead.
 */
package com.zenmelio.steller.ui.authoring;

import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CropPresenter_MembersInjector implements MembersInjector<CropPresenter> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  public CropPresenter_MembersInjector(Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
  }

  public static MembersInjector<CropPresenter> create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    return new CropPresenter_MembersInjector(activityNavigatorProvider, fragmentNavigatorProvider);
  }

  @Override
  public void injectMembers(CropPresenter instance) {
    // Same two steps, in the same order, as CropPresenter_Factory.provideInstance, so both paths
    // leave the presenter in the same state.
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
  }
}
