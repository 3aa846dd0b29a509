/*
 * Sets the fragment's presenter field from a provider and asks the provider for a value on each
 * injectMembers call. The static injectPresenter only assigns the field, so it can also be called
 * directly with a presenter that is already built.
 */
package com.zenmelio.steller.ui.explore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExploreSearchFragment_MembersInjector implements MembersInjector<ExploreSearchFragment> {
  private final Provider<ExploreSearchPresenter> presenterProvider;

  public ExploreSearchFragment_MembersInjector(Provider<ExploreSearchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExploreSearchFragment> create(
      Provider<ExploreSearchPresenter> presenterProvider) {
    return new ExploreSearchFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExploreSearchFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ExploreSearchFragment instance,
      ExploreSearchPresenter presenter) {
    instance.presenter = presenter;
  }
}
