/*
 * Activity-scoped subcomponent built from an ActivityModule; inject fills a NavigationActivity's
 * @Inject fields during its onCreate.
 */
package com.zenmelio.steller.ui.common.navigation;

import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.steller.ui.common.di.ActivityModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = ActivityModule.class)
public interface NavigationComponent {
    void inject(NavigationActivity navigationActivity);
}
