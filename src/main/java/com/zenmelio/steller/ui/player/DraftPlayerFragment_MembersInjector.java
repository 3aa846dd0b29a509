/*
 * Sets DraftPlayerFragment's presenter from a Provider. injectMembers asks the provider for a
 * presenter on each call and passes it to the static injectPresenter. That method writes the
 * package-private field directly, which Java allows only from the same package.
 */
package com.zenmelio.steller.ui.player;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DraftPlayerFragment_MembersInjector implements MembersInjector<DraftPlayerFragment> {
  private final Provider<DraftPlayerPresenter> presenterProvider;

  public DraftPlayerFragment_MembersInjector(Provider<DraftPlayerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DraftPlayerFragment> create(
      Provider<DraftPlayerPresenter> presenterProvider) {
    return new DraftPlayerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DraftPlayerFragment instance) {
    // Whether each call returns a new presenter or a shared one depends on the provider's binding.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DraftPlayerFragment instance,
      DraftPlayerPresenter presenter) {
    instance.presenter = presenter;
  }
}
