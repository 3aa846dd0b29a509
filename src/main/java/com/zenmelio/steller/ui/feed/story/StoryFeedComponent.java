/*
 * Activity-scoped Dagger subcomponent built from FragmentModule. Its only method fills the
 * injected fields of a StoryFeedFragment.
 */
package com.zenmelio.steller.ui.feed.story;

import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.steller.ui.common.di.FragmentModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = FragmentModule.class)
public interface StoryFeedComponent {

    void inject(StoryFeedFragment storyFeedFragment);
}
