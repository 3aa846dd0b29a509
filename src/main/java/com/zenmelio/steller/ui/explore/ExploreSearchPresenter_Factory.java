/*
 * Builds ExploreSearchPresenter instances for injection. get delegates to provideInstance, which
 * calls the plain constructor and then sets the activity and fragment navigators through
 * NavigatingPresenter's members injector. Each get asks both providers for a value, so whether the
 * navigators are shared depends on those providers.
 */
package com.zenmelio.steller.ui.explore;

import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExploreSearchPresenter_Factory implements Factory<ExploreSearchPresenter> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  public ExploreSearchPresenter_Factory(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
  }

  @Override
  public ExploreSearchPresenter get() {
    return provideInstance(activityNavigatorProvider, fragmentNavigatorProvider);
  }

  public static ExploreSearchPresenter provideInstance(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    ExploreSearchPresenter instance = new ExploreSearchPresenter();
    // The constructor takes no arguments, so the navigators are set only here, after construction;
    // a presenter from newExploreSearchPresenter has neither of them set.
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
    return instance;
  }

  public static ExploreSearchPresenter_Factory create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    return new ExploreSearchPresenter_Factory(activityNavigatorProvider, fragmentNavigatorProvider);
  }

  public static ExploreSearchPresenter newExploreSearchPresenter() {
    return new ExploreSearchPresenter();
  }
}
