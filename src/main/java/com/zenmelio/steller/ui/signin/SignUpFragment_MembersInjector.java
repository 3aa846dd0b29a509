/*
 * Fills SignUpFragment's presenter field from a Provider. injectMembers asks the provider for a
 * presenter on each call, and the static injectPresenter assigns one that the caller supplies.
 */
package com.zenmelio.steller.ui.signin;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  private final Provider<AuthPresenter> presenterProvider;

  public SignUpFragment_MembersInjector(Provider<AuthPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignUpFragment> create(Provider<AuthPresenter> presenterProvider) {
    return new SignUpFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignUpFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SignUpFragment instance, AuthPresenter presenter) {
    instance.presenter = presenter;
  }
}
