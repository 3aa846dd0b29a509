/*
 * Sets the presenter field of an EditCollectionActivity from a Provider. injectMembers asks the
 * provider for a presenter on every call and hands it to injectPresenter, which writes the field
 * directly; that is why the activity's field cannot be private.
 */
package com.zenmelio.steller.ui.collection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditCollectionActivity_MembersInjector implements MembersInjector<EditCollectionActivity> {
  private final Provider<EditCollectionPresenter> presenterProvider;

  public EditCollectionActivity_MembersInjector(Provider<EditCollectionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditCollectionActivity> create(Provider<EditCollectionPresenter> presenterProvider) {
    return new EditCollectionActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditCollectionActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EditCollectionActivity instance,
      EditCollectionPresenter presenter) {
    instance.presenter = presenter;
  }
}
