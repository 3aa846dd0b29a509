/*
 * Sets the fragment's presenter field from a provider. injectMembers fetches a presenter and
 * assigns it straight to the field, so the field must stay non-private for the assignment to
 * compile.
 */
package com.zenmelio.steller.ui.feed.user.featured;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeaturedUserFeedFragment_MembersInjector implements MembersInjector<FeaturedUserFeedFragment> {
  private final Provider<FeaturedUserFeedPresenter> presenterProvider;

  public FeaturedUserFeedFragment_MembersInjector(Provider<FeaturedUserFeedPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FeaturedUserFeedFragment instance) {
    // The provider is asked again on every call; its scope decides whether the presenter is shared
    // or new.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<FeaturedUserFeedFragment> create(Provider<FeaturedUserFeedPresenter> presenterProvider) {
    return new FeaturedUserFeedFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(FeaturedUserFeedFragment instance, FeaturedUserFeedPresenter presenter) {
    instance.presenter = presenter;
  }
}
