/*
 * Injects a ReorderPresenter into a ReorderFragment. injectMembers takes one from the provider on
 * each call and passes it to the static injectPresenter, which assigns the fragment's field
 * directly.
 */
package com.zenmelio.steller.ui.authoring;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReorderFragment_MembersInjector implements MembersInjector<ReorderFragment> {
  private final Provider<ReorderPresenter> presenterProvider;

  public ReorderFragment_MembersInjector(Provider<ReorderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReorderFragment> create(
      Provider<ReorderPresenter> presenterProvider) {
    return new ReorderFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReorderFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Usable on its own when a presenter is already in hand; the field is assigned without checks.
   */
  public static void injectPresenter(ReorderFragment instance, ReorderPresenter presenter) {
    instance.presenter = presenter;
  }
}
