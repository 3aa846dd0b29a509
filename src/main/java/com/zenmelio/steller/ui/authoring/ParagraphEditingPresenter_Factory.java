/*
 * Creates ParagraphEditingPresenter for Dagger: it builds the presenter from a PageFactory, then
 * fills its inherited navigator fields. Both navigators come from separate providers and are
 * injected after construction.
 */
package com.zenmelio.steller.ui.authoring;

import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.player.page.PageFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParagraphEditingPresenter_Factory implements Factory<ParagraphEditingPresenter> {
  private final Provider<PageFactory> factoryProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  public ParagraphEditingPresenter_Factory(
      Provider<PageFactory> factoryProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    this.factoryProvider = factoryProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
  }

  @Override
  public ParagraphEditingPresenter get() {
    return provideInstance(
        factoryProvider, activityNavigatorProvider, fragmentNavigatorProvider);
  }

  /**
   * Constructor injection comes first, then the two navigator fields, so the navigators are not
   * yet set while the constructor runs.
   */
  public static ParagraphEditingPresenter provideInstance(
      Provider<PageFactory> factoryProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    ParagraphEditingPresenter instance = new ParagraphEditingPresenter(factoryProvider.get());
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance, fragmentNavigatorProvider.get());
    return instance;
  }

  public static ParagraphEditingPresenter_Factory create(
      Provider<PageFactory> factoryProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    return new ParagraphEditingPresenter_Factory(
        factoryProvider, activityNavigatorProvider, fragmentNavigatorProvider);
  }

  /**
   * Builds the presenter from a given factory only; the navigator fields are left unset unless a
   * members injector runs afterwards.
   */
  public static ParagraphEditingPresenter newParagraphEditingPresenter(PageFactory factory) {
    return new ParagraphEditingPresenter(factory);
  }
}
