/*
 * Dagger subcomponent, built with a FragmentModule for the fragment, that fills an
 * EndPageFragment's injected fields when the fragment calls inject during attach.
 */
package com.zenmelio.steller.ui.player.view.endpage;

import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.steller.ui.common.di.FragmentModule;

import dagger.Subcomponent;

@Subcomponent(modules = FragmentModule.class)
@ActivityScope
public interface EndPageComponent {

    void inject(EndPageFragment target);

}
