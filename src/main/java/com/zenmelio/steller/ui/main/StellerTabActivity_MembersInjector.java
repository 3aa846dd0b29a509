/*
 * Sets the activity's presenter field for Dagger. injectMembers takes a value from the provider on
 * each call and hands it to injectPresenter, which writes the field directly, so the field must
 * not be private.
 */
package com.zenmelio.steller.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StellerTabActivity_MembersInjector implements MembersInjector<StellerTabActivity> {
  private final Provider<StellerTabPresenter> presenterProvider;

  public StellerTabActivity_MembersInjector(Provider<StellerTabPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StellerTabActivity> create(
      Provider<StellerTabPresenter> presenterProvider) {
    return new StellerTabActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StellerTabActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      StellerTabActivity instance, StellerTabPresenter presenter) {
    instance.presenter = presenter;
  }
}
