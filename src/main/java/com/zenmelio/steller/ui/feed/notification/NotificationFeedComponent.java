/*
 * Dagger subcomponent, in activity scope and configured with FragmentModule, that fills the
 * injected fields of NotificationFeedFragment.
 */
package com.zenmelio.steller.ui.feed.notification;

import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.steller.ui.common.di.FragmentModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = FragmentModule.class)
public interface NotificationFeedComponent {
    void inject(NotificationFeedFragment fragment);
}
