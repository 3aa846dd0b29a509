/*
 * Sets CollectionFragment's injected presenter field: injectMembers takes a value from the
 * provider on each call and passes it to the static injectPresenter, which assigns it.
 */
package com.zenmelio.steller.ui.collection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionFragment_MembersInjector implements MembersInjector<CollectionFragment> {
  private final Provider<CollectionPresenter> presenterProvider;

  public CollectionFragment_MembersInjector(Provider<CollectionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CollectionFragment> create(
      Provider<CollectionPresenter> presenterProvider) {
    return new CollectionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CollectionFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CollectionFragment instance,
      CollectionPresenter presenter) {
    // A direct field write, so presenter has to stay non-private and in this package.
    instance.presenter = presenter;
  }
}
