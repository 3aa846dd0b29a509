/*
 * Sets TopicFragment's presenter field from a provider; each injectMembers call takes a fresh
 * value from the provider and assigns it straight to the package-private field.
 */
package com.zenmelio.steller.ui.topic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicFragment_MembersInjector implements MembersInjector<TopicFragment> {
  private final Provider<TopicPresenter> presenterProvider;

  public TopicFragment_MembersInjector(Provider<TopicPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TopicFragment> create(Provider<TopicPresenter> presenterProvider) {
    return new TopicFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TopicFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TopicFragment instance, TopicPresenter presenter) {
    instance.presenter = presenter;
  }
}
