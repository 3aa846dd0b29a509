package com.zenmelio.steller.ui.mostviewed;

import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.steller.ui.common.di.FragmentModule;

import dagger.Subcomponent;

/**
 * Most Viewed Component
 */
@ActivityScope
@Subcomponent(modules = FragmentModule.class)
public interface MostViewedComponent {

    /**
     * Inject Fragment
     * @param fragment
     */
    void inject(MostViewedFragment fragment);
}
