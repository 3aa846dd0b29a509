/*
 * Dagger members injector that sets ExploreFragment's presenter field from a provider.
 */
package com.zenmelio.steller.ui.explore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExploreFragment_MembersInjector implements MembersInjector<ExploreFragment> {
  private final Provider<ExplorePresenter> presenterProvider;

  public ExploreFragment_MembersInjector(Provider<ExplorePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExploreFragment> create(
      Provider<ExplorePresenter> presenterProvider) {
    return new ExploreFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExploreFragment instance) {
    // A value is fetched from the provider on each injection, and onAttach injects every time the
    // fragment attaches.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ExploreFragment instance, ExplorePresenter presenter) {
    instance.presenter = presenter;
  }
}
