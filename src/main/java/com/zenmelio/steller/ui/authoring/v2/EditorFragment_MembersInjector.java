/*
 * Assigns an EditorPresenter to an EditorFragment's presenter field, taking the value from the
 * stored provider each time injectMembers runs.
 */
package com.zenmelio.steller.ui.authoring.v2;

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
    // The provider is asked again on every call, so whether two fragments share a presenter
    // depends only on how that provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EditorFragment instance, EditorPresenter presenter) {
    instance.presenter = presenter;
  }
}
