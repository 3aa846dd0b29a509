/*
 * Sets the fragment's presenter field from a Provider, asking the provider for a value each time
 * injectMembers runs. injectPresenter writes the package-private field directly, so it works only
 * from this package.
 */
package com.zenmelio.steller.ui.feed.onboarding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingTopicFeedFragment_MembersInjector
    implements MembersInjector<OnboardingTopicFeedFragment> {
  private final Provider<OnboardingTopicFeedPresenter> presenterProvider;

  public OnboardingTopicFeedFragment_MembersInjector(
      Provider<OnboardingTopicFeedPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(OnboardingTopicFeedFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<OnboardingTopicFeedFragment> create(
      Provider<OnboardingTopicFeedPresenter> presenterProvider) {
    return new OnboardingTopicFeedFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(
      OnboardingTopicFeedFragment instance, OnboardingTopicFeedPresenter presenter) {
    // Overwrites any presenter already set; a null passed in is stored as is.
    instance.presenter = presenter;
  }
}
