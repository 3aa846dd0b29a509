/*
 * Sets DraftFeedFragment's injected presenter field. injectMembers takes one presenter from the
 * provider on each call and assigns it through the static injectPresenter, which other injection
 * code can also call directly without a provider.
 */
package com.zenmelio.steller.ui.feed.draft;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DraftFeedFragment_MembersInjector implements MembersInjector<DraftFeedFragment> {
  private final Provider<DraftFeedPresenter> presenterProvider;

  public DraftFeedFragment_MembersInjector(Provider<DraftFeedPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DraftFeedFragment> create(
      Provider<DraftFeedPresenter> presenterProvider) {
    return new DraftFeedFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DraftFeedFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DraftFeedFragment instance, DraftFeedPresenter presenter) {
    // A direct field write, possible because the field has package access and both classes share a
    // package.
    instance.presenter = presenter;
  }
}
