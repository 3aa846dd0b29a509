/*
 * Dagger factory for CropPresenter. get() builds the presenter through its @Inject constructor
 * with a PageFactory, then sets the two navigator members it inherits from NavigatingPresenter.
 * Each get() call constructs a new presenter and calls get() on all three providers.
 */
package com.zenmelio.steller.ui.authoring;

import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.player.page.PageFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CropPresenter_Factory implements Factory<CropPresenter> {
  private final Provider<PageFactory> factoryProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  public CropPresenter_Factory(Provider<PageFactory> factoryProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    this.factoryProvider = factoryProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
  }

  @Override
  public CropPresenter get() {
    return provideInstance(factoryProvider, activityNavigatorProvider, fragmentNavigatorProvider);
  }

  public static CropPresenter provideInstance(Provider<PageFactory> factoryProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    // Constructor injection comes first and the inherited navigator fields are filled afterwards,
    // so the navigators are not yet set while the constructor runs.
    CropPresenter instance = new CropPresenter(factoryProvider.get());
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
    return instance;
  }

  public static CropPresenter_Factory create(Provider<PageFactory> factoryProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    return new CropPresenter_Factory(factoryProvider, activityNavigatorProvider, fragmentNavigatorProvider);
  }

  /**
   * Builds a presenter from the PageFactory alone. The navigator fields stay unset unless they are
   * injected separately, which CropPresenter_MembersInjector does.
   */
  public static CropPresenter newCropPresenter(PageFactory factory) {
    return new CropPresenter(factory);
  }
}
