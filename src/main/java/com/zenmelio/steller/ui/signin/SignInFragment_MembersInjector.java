/*
 * Fills SignInFragment's presenter field from a Provider. injectMembers asks the provider for a
 * presenter on each call, and the static injectPresenter assigns one that the caller supplies.
 */
package com.zenmelio.steller.ui.signin;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
  private final Provider<AuthPresenter> presenterProvider;

  public SignInFragment_MembersInjector(Provider<AuthPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignInFragment> create(
      Provider<AuthPresenter> presenterProvider) {
    return new SignInFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignInFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SignInFragment instance, AuthPresenter presenter) {
    instance.presenter = presenter;
  }
}
