/*
 * Fills the presenter field of a RegistrationFragment: create wraps a Provider, and each
 * injectMembers call asks it for a RegistrationPresenter and assigns it through injectPresenter.
 */
package com.zenmelio.steller.ui.signin;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationFragment_MembersInjector
    implements MembersInjector<RegistrationFragment> {
  private final Provider<RegistrationPresenter> presenterProvider;

  public RegistrationFragment_MembersInjector(Provider<RegistrationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegistrationFragment> create(
      Provider<RegistrationPresenter> presenterProvider) {
    return new RegistrationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegistrationFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      RegistrationFragment instance, RegistrationPresenter presenter) {
    // Writes the package-private field directly, so this class must share the fragment's package.
    instance.presenter = presenter;
  }
}
