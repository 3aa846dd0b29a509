/*
 * Dagger subcomponent, scoped with ActivityScope and built from a FragmentModule, that fills the
 * injected fields of the onboarding topic feed fragment and of TopicFeedFragment;
 * TopicFeedFragment obtains it from the app component in onAttach.
 */
package com.zenmelio.steller.ui.feed.topic;

import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.feed.onboarding.OnboardingTopicFeedFragment;

import dagger.Subcomponent;

@Subcomponent(modules = { FragmentModule.class })
@ActivityScope
public interface TopicFeedComponent {
    void inject(OnboardingTopicFeedFragment fragment);
    void inject(TopicFeedFragment fragment);
}
