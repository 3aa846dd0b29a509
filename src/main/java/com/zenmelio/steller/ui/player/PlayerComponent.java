/*
 * Dagger subcomponent in activity scope, using FragmentModule, that injects the player screens.
 */
package com.zenmelio.steller.ui.player;

import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.steller.ui.common.di.FragmentModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = FragmentModule.class)
public interface PlayerComponent {
    void inject(PlayerLoaderFragment playerLoaderFragment);

    void inject(PlayerFragment playerFragment);

    /**
     * A different PlayerFragment class with the same simple name, so the fully qualified name is
     * used.
     */
    void inject(com.zenmelio.steller.ui.player.v5.PlayerFragment playerFragment);
}
