/*
 * Fills PreviewFragment's presenter field from a provider; injectMembers asks the provider for a
 * presenter on each call, and the static injectPresenter assigns the package-private field
 * directly.
 */
package com.zenmelio.steller.ui.authoring;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviewFragment_MembersInjector implements MembersInjector<PreviewFragment> {
  private final Provider<PreviewPresenter> presenterProvider;

  public PreviewFragment_MembersInjector(
      Provider<PreviewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PreviewFragment> create(
      Provider<PreviewPresenter> presenterProvider) {
    return new PreviewFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PreviewFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PreviewFragment instance, PreviewPresenter presenter) {
    instance.presenter = presenter;
  }
}
