/*
 * Sets TopicFeedFragment's presenter field to a value from the presenter provider; the field is
 * written directly, which works because both classes share a package and the field is
 * package-private.
 */
package com.zenmelio.steller.ui.feed.topic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicFeedFragment_MembersInjector
    implements MembersInjector<TopicFeedFragment> {
  private final Provider<TopicFeedPresenter> presenterProvider;

  public TopicFeedFragment_MembersInjector(
      Provider<TopicFeedPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TopicFeedFragment> create(
      Provider<TopicFeedPresenter> presenterProvider) {
    return new TopicFeedFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TopicFeedFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static form of the field write, usable without a provider.
   */
  public static void injectPresenter(
      TopicFeedFragment instance, TopicFeedPresenter presenter) {
    instance.presenter = presenter;
  }
}
