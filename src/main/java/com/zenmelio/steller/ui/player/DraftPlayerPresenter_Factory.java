/*
 * Dagger factory that builds a DraftPlayerPresenter. get() delegates to provideInstance, which
 * passes the preloader and page factory to the constructor and then fills in the inherited
 * navigator and scheduler members. Each call to get() pulls fresh values from the providers and
 * returns a new presenter. create() only wraps the five providers; nothing is resolved until get()
 * is called.
 */
package com.zenmelio.steller.ui.player;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.loader.PagePreloaderFactory;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;
import com.zenmelio.steller.ui.player.page.PageFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DraftPlayerPresenter_Factory implements Factory<DraftPlayerPresenter> {
  private final Provider<PagePreloaderFactory> pagePreloaderFactoryProvider;

  private final Provider<PageFactory> pageFactoryProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public DraftPlayerPresenter_Factory(
      Provider<PagePreloaderFactory> pagePreloaderFactoryProvider,
      Provider<PageFactory> pageFactoryProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    this.pagePreloaderFactoryProvider = pagePreloaderFactoryProvider;
    this.pageFactoryProvider = pageFactoryProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public DraftPlayerPresenter get() {
    // Every call builds a new instance; any scoping is left to whoever holds this factory.
    return provideInstance(pagePreloaderFactoryProvider, pageFactoryProvider, activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  public static DraftPlayerPresenter provideInstance(
      Provider<PagePreloaderFactory> pagePreloaderFactoryProvider,
      Provider<PageFactory> pageFactoryProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    // Constructor injection comes first; member injection can only follow once the instance
    // exists.
    DraftPlayerPresenter instance = new DraftPlayerPresenter(pagePreloaderFactoryProvider.get(), pageFactoryProvider.get());
    // The activity and fragment navigators are injected through the navigating base presenter's
    // injector.
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
    // The schedulers are injected here; the presenter's streams use schedulers.forMainThread(), so
    // it needs them before load runs.
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static DraftPlayerPresenter_Factory create(
      Provider<PagePreloaderFactory> pagePreloaderFactoryProvider,
      Provider<PageFactory> pageFactoryProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    return new DraftPlayerPresenter_Factory(pagePreloaderFactoryProvider, pageFactoryProvider, activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  /** Proxies {@link DraftPlayerPresenter#DraftPlayerPresenter(PagePreloaderFactory, PageFactory)}. */
  public static DraftPlayerPresenter newDraftPlayerPresenter(
      PagePreloaderFactory pagePreloaderFactory, PageFactory pageFactory) {
    // Unlike provideInstance, this sets no navigators or schedulers; the caller must inject them
    // separately.
    return new DraftPlayerPresenter(pagePreloaderFactory, pageFactory);
  }
}
