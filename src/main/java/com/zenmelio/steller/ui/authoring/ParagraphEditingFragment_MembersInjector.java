/*
 * Supplies the presenter field of ParagraphEditingFragment, which is why that field cannot be
 * private. A fresh presenter is fetched from the provider on every injectMembers call.
 */
package com.zenmelio.steller.ui.authoring;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParagraphEditingFragment_MembersInjector
    implements MembersInjector<ParagraphEditingFragment> {
  private final Provider<ParagraphEditingPresenter> presenterProvider;

  public ParagraphEditingFragment_MembersInjector(
      Provider<ParagraphEditingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ParagraphEditingFragment> create(
      Provider<ParagraphEditingPresenter> presenterProvider) {
    return new ParagraphEditingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ParagraphEditingFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Plain field assignment; the fragment calls inject() in onAttach, before it uses the presenter.
   */
  public static void injectPresenter(
      ParagraphEditingFragment instance, ParagraphEditingPresenter presenter) {
    instance.presenter = presenter;
  }
}
