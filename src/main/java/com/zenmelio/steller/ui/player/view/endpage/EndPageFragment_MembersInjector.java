/*
 * Injects EndPageFragment's presenter field: injectMembers asks the provider for an
 * EndPagePresenter and assigns it directly through injectPresenter. The direct assignment needs
 * the field to be non-private and in this package.
 */
package com.zenmelio.steller.ui.player.view.endpage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EndPageFragment_MembersInjector implements MembersInjector<EndPageFragment> {
  private final Provider<EndPagePresenter> presenterProvider;

  public EndPageFragment_MembersInjector(Provider<EndPagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EndPageFragment> create(
      Provider<EndPagePresenter> presenterProvider) {
    return new EndPageFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EndPageFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EndPageFragment instance, EndPagePresenter presenter) {
    instance.presenter = presenter;
  }
}
