/*
 * Dagger members injector that fills DeepLinkActivity's presenter field from a provider.
 */
package com.zenmelio.steller.ui.deeplink;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepLinkActivity_MembersInjector implements MembersInjector<DeepLinkActivity> {
  private final Provider<DeepLinkPresenter> presenterProvider;

  public DeepLinkActivity_MembersInjector(Provider<DeepLinkPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeepLinkActivity> create(
      Provider<DeepLinkPresenter> presenterProvider) {
    return new DeepLinkActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DeepLinkActivity instance) {
    // The provider's get() is called on every injection, so what the activity receives depends on
    // how the presenter binding is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the package-visible field directly, so the field cannot be made private without
   * breaking this assignment.
   */
  public static void injectPresenter(DeepLinkActivity instance, DeepLinkPresenter presenter) {
    instance.presenter = presenter;
  }
}
