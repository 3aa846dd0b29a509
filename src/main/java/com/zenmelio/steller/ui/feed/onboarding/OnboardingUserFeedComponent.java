/*
 * Dagger subcomponent, scoped per activity and built with a FragmentModule, that injects the
 * members of OnboardingUserFeedFragment.
 */
package com.zenmelio.steller.ui.feed.onboarding;

import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.steller.ui.common.di.FragmentModule;

import dagger.Subcomponent;

@Subcomponent(modules = {
        FragmentModule.class
})
@ActivityScope
public interface OnboardingUserFeedComponent {

    void inject(OnboardingUserFeedFragment onboardingUserFeedFragment);
}
