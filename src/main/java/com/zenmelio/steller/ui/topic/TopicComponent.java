/*
 * Dagger subcomponent that installs FragmentModule and injects the fields of a TopicFragment,
 * scoped to the activity.
 */
package com.zenmelio.steller.ui.topic;

import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.steller.ui.common.di.FragmentModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = FragmentModule.class)
public interface TopicComponent {
    void inject(TopicFragment fragment);
}
