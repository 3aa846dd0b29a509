package com.zenmelio.steller.ui.theme;

import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.steller.ui.common.di.FragmentModule;

import dagger.Subcomponent;

/**
 * Injects ThemeFeedFragment using a FragmentModule bound to that fragment.
 */
@ActivityScope
@Subcomponent(
        modules = FragmentModule.class
)
public interface ThemeFeedComponent {

    void inject(ThemeFeedFragment fragment);
}
