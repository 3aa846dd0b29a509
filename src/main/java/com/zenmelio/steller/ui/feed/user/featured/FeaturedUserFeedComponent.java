/*
 * Dagger subcomponent that installs FragmentModule under activity scope and supplies dependencies
 * to the featured-user feed fragment.
 */
package com.zenmelio.steller.ui.feed.user.featured;

import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.steller.ui.common.di.FragmentModule;

import dagger.Subcomponent;

@Subcomponent(modules = FragmentModule.class)
@ActivityScope
public interface FeaturedUserFeedComponent {
    void inject(FeaturedUserFeedFragment fragment);
}
