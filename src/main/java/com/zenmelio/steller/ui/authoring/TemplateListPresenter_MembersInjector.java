/*
 * Sets the activity and fragment navigators on a TemplateListPresenter that already exists, using
 * the same two NavigatingPresenter_MembersInjector calls the factory makes after construction.
 * Constructor dependencies are not touched.
 */
package com.zenmelio.steller.ui.authoring;

import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemplateListPresenter_MembersInjector implements MembersInjector<TemplateListPresenter> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  public TemplateListPresenter_MembersInjector(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
  }

  public static MembersInjector<TemplateListPresenter> create(
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    return new TemplateListPresenter_MembersInjector(activityNavigatorProvider, fragmentNavigatorProvider);
  }

  /**
   * Each call fetches values from the providers again, so injecting the same instance twice
   * overwrites both navigators with whatever the providers return next.
   */
  @Override
  public void injectMembers(TemplateListPresenter instance) {
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
  }
}
