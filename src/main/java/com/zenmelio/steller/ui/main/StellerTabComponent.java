/*
 * Dagger subcomponent, scoped to one activity and built with an ActivityModule, that injects the
 * tab activity and the explore and notifications fragments.
 */
package com.zenmelio.steller.ui.main;

import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.steller.ui.common.di.ActivityModule;
import com.zenmelio.steller.ui.explore.ExploreFragment;
import com.zenmelio.steller.ui.notifications.NotificationsFragment;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = { ActivityModule.class })
public interface StellerTabComponent {
    void inject(StellerTabActivity activity);
    void inject(ExploreFragment fragment);
    void inject(NotificationsFragment fragment);
}
