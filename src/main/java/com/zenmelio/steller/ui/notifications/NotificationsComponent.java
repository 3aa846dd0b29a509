/*
 * Activity-scoped Dagger subcomponent, built with a FragmentModule, that injects the fields of a
 * NotificationsFragment.
 */
package com.zenmelio.steller.ui.notifications;

import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.steller.ui.common.di.FragmentModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = { FragmentModule.class })
public interface NotificationsComponent {
  void inject(NotificationsFragment fragment);
}
