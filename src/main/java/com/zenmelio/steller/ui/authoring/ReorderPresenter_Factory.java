/*
 * Builds ReorderPresenter objects for Dagger. The constructor receives an AuthoringPresenter and a
 * PageFactory. The activity and fragment navigators inherited from NavigatingPresenter are then
 * written through NavigatingPresenter_MembersInjector. The four providers are kept as they are and
 * resolved again on every get() call, so each call constructs a new presenter.
 */
package com.zenmelio.steller.ui.authoring;

import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.player.page.PageFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReorderPresenter_Factory implements Factory<ReorderPresenter> {
  /**
   * Each provider is queried only when get() or provideInstance runs, never in the constructor, so
   * dependencies are fetched per presenter built.
   */
  private final Provider<AuthoringPresenter> authoringPresenterProvider;

  private final Provider<PageFactory> pageFactoryProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  public ReorderPresenter_Factory(Provider<AuthoringPresenter> authoringPresenterProvider,
      Provider<PageFactory> pageFactoryProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    this.authoringPresenterProvider = authoringPresenterProvider;
    this.pageFactoryProvider = pageFactoryProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
  }

  @Override
  public ReorderPresenter get() {
    return provideInstance(
        authoringPresenterProvider, pageFactoryProvider, activityNavigatorProvider, fragmentNavigatorProvider);
  }

  /**
   * The order matters: the constructor arguments come first, then the navigator fields are written
   * into the finished object. A presenter returned before the two inject calls would lack its
   * navigators.
   */
  public static ReorderPresenter provideInstance(
      Provider<AuthoringPresenter> authoringPresenterProvider, Provider<PageFactory> pageFactoryProvider, Provider<ActivityNavigator> activityNavigatorProvider, Provider<FragmentNavigator> fragmentNavigatorProvider) {
    ReorderPresenter instance = new ReorderPresenter(authoringPresenterProvider.get(), pageFactoryProvider.get());
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
    return instance;
  }

  public static ReorderPresenter_Factory create(
      Provider<AuthoringPresenter> authoringPresenterProvider, Provider<PageFactory> pageFactoryProvider, Provider<ActivityNavigator> activityNavigatorProvider, Provider<FragmentNavigator> fragmentNavigatorProvider) {
    return new ReorderPresenter_Factory(authoringPresenterProvider, pageFactoryProvider, activityNavigatorProvider, fragmentNavigatorProvider);
  }

  /**
   * Builds a presenter from ready objects but skips navigator injection, so the caller must set
   * those fields itself, for example with ReorderPresenter_MembersInjector.
   */
  public static ReorderPresenter newReorderPresenter(AuthoringPresenter authoringPresenter, PageFactory pageFactory) {
    return new ReorderPresenter(authoringPresenter, pageFactory);
  }
}
