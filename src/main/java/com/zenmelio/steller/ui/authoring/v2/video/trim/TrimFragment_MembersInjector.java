/*
 * Sets TrimFragment's presenter field: injectMembers takes a value from the Provider on each call
 * and hands it to the static injectPresenter, which assigns it straight to the package-private
 * field.
 */
package com.zenmelio.steller.ui.authoring.v2.video.trim;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrimFragment_MembersInjector implements MembersInjector<TrimFragment> {
  private final Provider<TrimPresenter> presenterProvider;

  public TrimFragment_MembersInjector(Provider<TrimPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TrimFragment> create(Provider<TrimPresenter> presenterProvider) {
      return new TrimFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TrimFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TrimFragment instance, TrimPresenter presenter) {
    instance.presenter = presenter;
  }
}
