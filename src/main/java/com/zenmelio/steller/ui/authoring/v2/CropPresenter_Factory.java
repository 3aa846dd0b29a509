/*
 * Builds CropPresenter instances for dependency injection. get creates a fresh presenter on every
 * call and sets the activity and fragment navigators it inherits from NavigatingPresenter, each
 * taken from its provider at that moment.
 */
package com.zenmelio.steller.ui.authoring.v2;

import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CropPresenter_Factory implements Factory<CropPresenter> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  public CropPresenter_Factory(Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
  }

  @Override
  public CropPresenter get() {
    return provideInstance(activityNavigatorProvider, fragmentNavigatorProvider);
  }

  public static CropPresenter provideInstance(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    CropPresenter instance = new CropPresenter();
    // The navigators are set after construction because the presenter's constructor takes no
    // arguments.
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
    return instance;
  }

  /**
   * The providers are only stored, not called, so no presenter is built until get.
   */
  public static CropPresenter_Factory create(Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    return new CropPresenter_Factory(activityNavigatorProvider, fragmentNavigatorProvider);
  }

  /**
   * Plain construction, with no navigators set.
   */
  public static CropPresenter newCropPresenter() {
    return new CropPresenter();
  }
}
