/*
 * Dagger members injector for EditorFragment. injectMembers takes an EditorPresenter from the
 * provider on each call and writes it straight into the fragment's presenter field through the
 * static injectPresenter, which callers can also use directly with a presenter they already hold.
 */
package com.zenmelio.steller.ui.authoring;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditorFragment_MembersInjector implements MembersInjector<EditorFragment> {
  private final Provider<EditorPresenter> presenterProvider;

  public EditorFragment_MembersInjector(Provider<EditorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditorFragment> create(Provider<EditorPresenter> presenterProvider) {
    return new EditorFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditorFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EditorFragment instance, EditorPresenter presenter) {
    instance.presenter = presenter;
  }
}
