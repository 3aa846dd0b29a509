/*
 * Injects a CollectionFeedFragment by writing a presenter from the provider straight into its
 * package-visible field. The static injectPresenter needs no injector instance, and create only
 * wraps the constructor. Each injectMembers call asks the provider again.
 */
package com.zenmelio.steller.ui.feed.collection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionFeedFragment_MembersInjector
    implements MembersInjector<CollectionFeedFragment> {
  private final Provider<CollectionFeedPresenter> presenterProvider;

  public CollectionFeedFragment_MembersInjector(Provider<CollectionFeedPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CollectionFeedFragment> create(Provider<CollectionFeedPresenter> presenterProvider) {
    return new CollectionFeedFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CollectionFeedFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      CollectionFeedFragment instance, CollectionFeedPresenter presenter) {
    instance.presenter = presenter;
  }
}
