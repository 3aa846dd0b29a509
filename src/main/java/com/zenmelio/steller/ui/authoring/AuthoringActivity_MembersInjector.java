/*
 * Fills AuthoringActivity's package-visible presenter field with a value taken from the provider
 * on each injectMembers call. The static injectPresenter performs the same assignment when the
 * caller already has a presenter.
 */
package com.zenmelio.steller.ui.authoring;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthoringActivity_MembersInjector implements MembersInjector<AuthoringActivity> {
  private final Provider<AuthoringPresenter> presenterProvider;

  public AuthoringActivity_MembersInjector(Provider<AuthoringPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AuthoringActivity> create(
      Provider<AuthoringPresenter> presenterProvider) {
    return new AuthoringActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AuthoringActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      AuthoringActivity instance, AuthoringPresenter presenter) {
    instance.presenter = presenter;
  }
}
