/*
 * Activity-scoped Dagger subcomponent, built with ActivityModule, that injects SettingsFragment
 * when the fragment looks it up in onCreate.
 */
package com.zenmelio.steller.ui.settings;

import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.steller.ui.common.di.ActivityModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = ActivityModule.class)
public interface SettingsComponent {
    void inject(SettingsFragment settingsFragment);
}
