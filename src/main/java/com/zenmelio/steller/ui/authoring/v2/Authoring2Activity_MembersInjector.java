/*
 * Dagger members injector that sets Authoring2Activity's package-visible presenter field. Each
 * injectMembers call takes a fresh value from the provider.
 */
package com.zenmelio.steller.ui.authoring.v2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Authoring2Activity_MembersInjector implements MembersInjector<Authoring2Activity> {
  private final Provider<Authoring2Presenter> presenterProvider;

  public Authoring2Activity_MembersInjector(Provider<Authoring2Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Authoring2Activity> create(
      Provider<Authoring2Presenter> presenterProvider) {
    return new Authoring2Activity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(Authoring2Activity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so that component code can inject a presenter it already holds without an injector
   * instance.
   */
  public static void injectPresenter(Authoring2Activity instance,
      Authoring2Presenter presenter) {
    instance.presenter = presenter;
  }
}
