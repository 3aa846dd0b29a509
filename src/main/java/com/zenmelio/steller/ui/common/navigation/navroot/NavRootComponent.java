/*
 * Subcomponent built from a FragmentModule; inject fills a NavRootFragment's presenter when the
 * fragment attaches.
 */
package com.zenmelio.steller.ui.common.navigation.navroot;

import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.steller.ui.common.di.FragmentModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = FragmentModule.class)
public interface NavRootComponent {

    void inject(NavRootFragment fragment);
}
