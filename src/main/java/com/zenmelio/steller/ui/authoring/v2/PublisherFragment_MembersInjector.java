/*
 * Dagger member injector that fills PublisherFragment's presenter field, taking a value from the
 * provider on each injectMembers call.
 */
package com.zenmelio.steller.ui.authoring.v2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublisherFragment_MembersInjector implements MembersInjector<PublisherFragment> {
  private final Provider<PublisherPresenter> presenterProvider;

  public PublisherFragment_MembersInjector(Provider<PublisherPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PublisherFragment> create(Provider<PublisherPresenter> presenterProvider) {
    return new PublisherFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PublisherFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PublisherFragment instance, PublisherPresenter presenter) {
    // Writes the field directly, so presenter must stay non-private and in this package.
    instance.presenter = presenter;
  }
}
