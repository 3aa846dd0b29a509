/*
 * Dagger subcomponent, built with a FragmentModule, that injects both the explore fragment and its
 * search child; ActivityScope bindings are shared within one component instance.
 */
package com.zenmelio.steller.ui.explore;

import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.steller.ui.common.di.FragmentModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(
        modules = FragmentModule.class
)
public interface ExploreComponent {
    void inject(ExploreFragment fragment);
    void inject(ExploreSearchFragment fragment);
}
