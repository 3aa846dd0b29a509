/*
 * Activity-scoped Dagger subcomponent, built with an ActivityModule, whose only job is to inject
 * DeepLinkActivity's fields.
 */
package com.zenmelio.steller.ui.deeplink;

import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.steller.ui.common.di.ActivityModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(
        modules = ActivityModule.class
)
public interface DeepLinkComponent {
    void inject(DeepLinkActivity activity);
}
