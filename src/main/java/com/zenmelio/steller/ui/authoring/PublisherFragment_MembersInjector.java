/*
 * Gives a PublisherFragment its presenter for Dagger. injectMembers takes one PublisherPresenter
 * from the provider on each call and passes it to injectPresenter, which writes the fragment's
 * presenter field directly.
 */
package com.zenmelio.steller.ui.authoring;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublisherFragment_MembersInjector implements MembersInjector<PublisherFragment> {
  private final Provider<PublisherPresenter> presenterProvider;

  public PublisherFragment_MembersInjector(Provider<PublisherPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PublisherFragment> create(
      Provider<PublisherPresenter> presenterProvider) {
    return new PublisherFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PublisherFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so other injection code can set the field without building an injector; the value is
   * assigned as given, with no check.
   */
  public static void injectPresenter(PublisherFragment instance, PublisherPresenter presenter) {
    instance.presenter = presenter;
  }
}
