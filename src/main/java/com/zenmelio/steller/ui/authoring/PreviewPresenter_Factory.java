/*
 * Builds PreviewPresenter instances from providers of its dependencies. get pulls a fresh value
 * from every provider on each call, passes three of them to the constructor and then sets the
 * activity and fragment navigators that the presenter inherits, so the instance is complete only
 * after both steps. newPreviewPresenter runs only the constructor and leaves the navigators unset,
 * and create just stores the providers without calling them.
 */
package com.zenmelio.steller.ui.authoring;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.player.page.PageFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewPresenter_Factory implements Factory<PreviewPresenter> {
  private final Provider<AuthoringPresenter> authoringPresenterProvider;

  private final Provider<PageFactory> pageFactoryProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  public PreviewPresenter_Factory(Provider<AuthoringPresenter> authoringPresenterProvider,
      Provider<PageFactory> pageFactoryProvider, Provider<SchedulerManager> schedulersProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    this.authoringPresenterProvider = authoringPresenterProvider;
    this.pageFactoryProvider = pageFactoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
  }

  @Override
  public PreviewPresenter get() {
    // Delegates so the same construction steps are shared with code that has its own providers.
    return provideInstance(authoringPresenterProvider, pageFactoryProvider, schedulersProvider, activityNavigatorProvider, fragmentNavigatorProvider);
  }

  public static PreviewPresenter provideInstance(
      Provider<AuthoringPresenter> authoringPresenterProvider,
      Provider<PageFactory> pageFactoryProvider, Provider<SchedulerManager> schedulersProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    // Constructor dependencies go first; the navigator fields can only be set once the instance
    // exists.
    PreviewPresenter instance = new PreviewPresenter(authoringPresenterProvider.get(), pageFactoryProvider.get(), schedulersProvider.get());
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
    return instance;
  }

  public static PreviewPresenter_Factory create(
      Provider<AuthoringPresenter> authoringPresenterProvider,
      Provider<PageFactory> pageFactoryProvider, Provider<SchedulerManager> schedulersProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    return new PreviewPresenter_Factory(authoringPresenterProvider, pageFactoryProvider, schedulersProvider, activityNavigatorProvider, fragmentNavigatorProvider);
  }

  /**
   * Constructs without the navigator fields, which callers must fill afterwards, for instance with
   * PreviewPresenter_MembersInjector.
   */
  public static PreviewPresenter newPreviewPresenter(AuthoringPresenter authoringPresenter,
      PageFactory pageFactory, SchedulerManager schedulers) {
    return new PreviewPresenter(authoringPresenter, pageFactory, schedulers);
  }
}
