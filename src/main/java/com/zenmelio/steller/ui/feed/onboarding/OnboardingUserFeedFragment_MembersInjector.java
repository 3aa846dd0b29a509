/*
 * Sets the fragment's presenter field from a provider. injectMembers asks the provider for a value
 * on each call and passes it to the static injectPresenter, which writes the fragment's presenter
 * field directly, so that field must be visible within this package.
 */
package com.zenmelio.steller.ui.feed.onboarding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingUserFeedFragment_MembersInjector implements MembersInjector<OnboardingUserFeedFragment> {
  private final Provider<OnboardingUserFeedPresenter> presenterProvider;

  public OnboardingUserFeedFragment_MembersInjector(
      Provider<OnboardingUserFeedPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnboardingUserFeedFragment> create(
      Provider<OnboardingUserFeedPresenter> presenterProvider) {
    return new OnboardingUserFeedFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnboardingUserFeedFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OnboardingUserFeedFragment instance,
      OnboardingUserFeedPresenter presenter) {
    // A second call replaces any presenter already set on the fragment.
    instance.presenter = presenter;
  }
}
