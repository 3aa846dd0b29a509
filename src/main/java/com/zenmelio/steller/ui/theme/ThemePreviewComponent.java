/*
 * Activity-scoped Dagger subcomponent that takes a FragmentModule and injects the fields of a
 * ThemePreviewFragment.
 */
package com.zenmelio.steller.ui.theme;

import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.steller.ui.common.di.FragmentModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(
        modules = FragmentModule.class
)
public interface ThemePreviewComponent {

    void inject(ThemePreviewFragment fragment);
}
