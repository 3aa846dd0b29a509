/*
 * Dagger subcomponent that injects a DraftPlayerFragment using bindings from FragmentModule, under
 * ActivityScope.
 */
package com.zenmelio.steller.ui.player;

import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.steller.ui.common.di.FragmentModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = {
        FragmentModule.class
})
public interface DraftPlayerComponent {
    void inject(DraftPlayerFragment draftPlayerFragment);
}
