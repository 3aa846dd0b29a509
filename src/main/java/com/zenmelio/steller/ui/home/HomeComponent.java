/*
 * Dagger subcomponent, scoped per activity, that injects HomeFragment using bindings from
 * FragmentModule.
 */
package com.zenmelio.steller.ui.home;

import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.steller.ui.common.di.FragmentModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = FragmentModule.class)
public interface HomeComponent
{
    void inject(HomeFragment homeFragment);
}
