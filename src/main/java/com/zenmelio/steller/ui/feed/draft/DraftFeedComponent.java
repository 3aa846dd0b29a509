/*
 * Dagger subcomponent in activity scope, using FragmentModule, whose only job is filling
 * DraftFeedFragment's injected fields.
 */
package com.zenmelio.steller.ui.feed.draft;

import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.steller.ui.common.di.FragmentModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = {FragmentModule.class})
public interface DraftFeedComponent {
    void inject(DraftFeedFragment fragment);
}
