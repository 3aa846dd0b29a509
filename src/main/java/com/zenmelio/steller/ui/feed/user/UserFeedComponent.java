/*
 * Activity-scoped Dagger subcomponent using FragmentModule; it fills UserFeedFragment's injected
 * fields during the fragment's onAttach.
 */
package com.zenmelio.steller.ui.feed.user;

import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.steller.ui.common.di.FragmentModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = FragmentModule.class)
public interface UserFeedComponent {
    void inject(UserFeedFragment fragment);
}
