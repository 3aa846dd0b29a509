/*
 * Builds TemplateListPresenter objects for Dagger. The four constructor dependencies are taken
 * from their providers and passed to the constructor. The two navigators are then set on the new
 * object through NavigatingPresenter_MembersInjector. get() delegates to the static
 * provideInstance, so both paths construct the presenter first and inject the navigators second.
 * Nothing is cached, so each call builds a new presenter.
 */
package com.zenmelio.steller.ui.authoring;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.common.ConnectivityChecker;
import com.zenmelio.steller.data.service.font.FontService;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.player.page.PageFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemplateListPresenter_Factory implements Factory<TemplateListPresenter> {
  private final Provider<FontService> fontServiceProvider;

  private final Provider<PageFactory> factoryProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  private final Provider<ConnectivityChecker> checkerProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  public TemplateListPresenter_Factory(
      Provider<FontService> fontServiceProvider,
      Provider<PageFactory> factoryProvider,
      Provider<SchedulerManager> schedulersProvider,
      Provider<ConnectivityChecker> checkerProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    this.fontServiceProvider = fontServiceProvider;
    this.factoryProvider = factoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.checkerProvider = checkerProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
  }

  /**
   * Each call asks every provider for a value again, so whether dependencies are shared depends on
   * how each provider is scoped.
   */
  @Override
  public TemplateListPresenter get() {
    return provideInstance(
        fontServiceProvider,
        factoryProvider,
        schedulersProvider,
        checkerProvider,
        activityNavigatorProvider,
        fragmentNavigatorProvider);
  }

  public static TemplateListPresenter provideInstance(
      Provider<FontService> fontServiceProvider,
      Provider<PageFactory> factoryProvider,
      Provider<SchedulerManager> schedulersProvider,
      Provider<ConnectivityChecker> checkerProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    // Construction has to come first because the navigator setters need an existing instance; the
    // presenter has no navigators until the next two lines run.
    TemplateListPresenter instance = new TemplateListPresenter(fontServiceProvider.get(), factoryProvider.get(), schedulersProvider.get(), checkerProvider.get());
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; no dependency is requested until get() is called.
   */
  public static TemplateListPresenter_Factory create(
      Provider<FontService> fontServiceProvider,
      Provider<PageFactory> factoryProvider,
      Provider<SchedulerManager> schedulersProvider,
      Provider<ConnectivityChecker> checkerProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    return new TemplateListPresenter_Factory(fontServiceProvider, factoryProvider, schedulersProvider, checkerProvider, activityNavigatorProvider, fragmentNavigatorProvider);
  }

  /**
   * Unlike provideInstance, this never calls the members injector, so the caller must set the
   * activity and fragment navigators.
   */
  public static TemplateListPresenter newTemplateListPresenter(FontService fontService,
      PageFactory factory, SchedulerManager schedulers, ConnectivityChecker checker) {
    return new TemplateListPresenter(fontService, factory, schedulers, checker);
  }
}
