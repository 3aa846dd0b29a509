/*
 * Dagger subcomponent, scoped to the activity, that fills MediaPickerFragment's injected fields
 * using FragmentModule.
 */
package com.zenmelio.steller.ui.mediapicker;

import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.steller.ui.common.di.FragmentModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = { FragmentModule.class })
public interface MediaPickerComponent {
    void inject(MediaPickerFragment fragment);
}
