/*
 * Builds EditorPresenter instances for dependency injection. Four dependencies go through the
 * constructor. Three more are set afterwards through the NavigatingPresenter and
 * UserScopedPresenter member injectors: the activity navigator, the fragment navigator and the
 * scheduler manager. get() delegates to the static provideInstance, which pulls a value from each
 * Provider and returns a new presenter on every call. Any sharing of one presenter must therefore
 * come from around this factory. create and newEditorPresenter are static shortcuts, and the
 * latter builds a presenter without any member injection.
 */
package com.zenmelio.steller.ui.authoring;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.common.ConnectivityChecker;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.loader.PagePreloaderFactory;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;
import com.zenmelio.steller.ui.player.page.PageFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditorPresenter_Factory 
        implements Factory<EditorPresenter> {
  /**
   * One Provider per dependency; none is queried when the factory is built, only when a presenter
   * is produced.
   */
  private final Provider<AuthoringPresenter> authoringPresenterProvider;

  private final Provider<PagePreloaderFactory> pagePreloaderFactoryProvider;

  private final Provider<PageFactory> pageFactoryProvider;

  private final Provider<ConnectivityChecker> connectivityCheckerProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public EditorPresenter_Factory(
      Provider<AuthoringPresenter> authoringPresenterProvider,
      Provider<PagePreloaderFactory> pagePreloaderFactoryProvider,
      Provider<PageFactory> pageFactoryProvider,
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    this.authoringPresenterProvider = authoringPresenterProvider;
    this.pagePreloaderFactoryProvider = pagePreloaderFactoryProvider;
    this.pageFactoryProvider = pageFactoryProvider;
    this.connectivityCheckerProvider = connectivityCheckerProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public EditorPresenter get() {  
    // Delegates to the static builder, so each call resolves every provider again and yields a
    // distinct presenter.
    return provideInstance(
        authoringPresenterProvider,
        pagePreloaderFactoryProvider,
        pageFactoryProvider,
        connectivityCheckerProvider,
        activityNavigatorProvider,
        fragmentNavigatorProvider,
        schedulersProvider);
  }

  public static EditorPresenter provideInstance(
      Provider<AuthoringPresenter> authoringPresenterProvider,
      Provider<PagePreloaderFactory> pagePreloaderFactoryProvider,
      Provider<PageFactory> pageFactoryProvider,
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {  
    // Constructor arguments are resolved first, in parameter order. The presenter's constructor
    // runs before the three fields below are assigned, so it must not rely on the navigators or
    // schedulers.
    EditorPresenter instance = new EditorPresenter(
        authoringPresenterProvider.get(),
        pagePreloaderFactoryProvider.get(),
        pageFactoryProvider.get(),
        connectivityCheckerProvider.get());
    // These three calls are the same ones EditorPresenter_MembersInjector.injectMembers makes, so
    // a change to the injected fields has to be kept in step in both places.
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  /**
   * Wraps the given providers in a factory without resolving any of them.
   */
  public static EditorPresenter_Factory create(
      Provider<AuthoringPresenter> authoringPresenterProvider,
      Provider<PagePreloaderFactory> pagePreloaderFactoryProvider,
      Provider<PageFactory> pageFactoryProvider,
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {  
    return new EditorPresenter_Factory(
        authoringPresenterProvider,
        pagePreloaderFactoryProvider,
        pageFactoryProvider,
        connectivityCheckerProvider,
        activityNavigatorProvider,
        fragmentNavigatorProvider,
        schedulersProvider);
  }

  /**
   * Uses the constructor only. The activity navigator, fragment navigator and schedulers stay
   * unassigned until EditorPresenter_MembersInjector or equivalent calls supply them.
   */
  public static EditorPresenter newEditorPresenter(
      AuthoringPresenter authoringPresenter,
      PagePreloaderFactory pagePreloaderFactory,
      PageFactory pageFactory,
      ConnectivityChecker connectivityChecker) {  
    return new EditorPresenter(
        authoringPresenter,
        pagePreloaderFactory,
        pageFactory,
        connectivityChecker);
  }
}
