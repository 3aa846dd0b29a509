/*
 * Activity-scoped Dagger subcomponent, built with an ActivityModule, that injects
 * OnboardingActivity.
 */
package com.zenmelio.steller.ui.onboarding;

import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.steller.ui.common.di.ActivityModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = {ActivityModule.class})
public interface OnboardingComponent {
    void inject(OnboardingActivity activity);
}
