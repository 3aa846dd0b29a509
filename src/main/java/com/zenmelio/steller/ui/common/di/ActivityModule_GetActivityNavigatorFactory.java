/*
 * Supplies ActivityNavigator instances from an ActivityModule, both as a Factory object and
 * through static methods. Each get call asks the module again, and the module builds a new
 * navigator each time, so every caller gets its own.
 */
package com.zenmelio.steller.ui.common.di;

import com.zenmelio.steller.ui.common.ActivityNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_GetActivityNavigatorFactory implements Factory<ActivityNavigator> {
  private final ActivityModule module;

  public ActivityModule_GetActivityNavigatorFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public ActivityNavigator get() {
    return provideInstance(module);
  }

  public static ActivityNavigator provideInstance(ActivityModule module) {
    return proxyGetActivityNavigator(module);
  }

  public static ActivityModule_GetActivityNavigatorFactory create(ActivityModule module) {
    return new ActivityModule_GetActivityNavigatorFactory(module);
  }

  public static ActivityNavigator proxyGetActivityNavigator(ActivityModule instance) {
    // Fails with the message below if the module returns null, because this binding is not marked
    // nullable.
    return Preconditions.checkNotNull(
        instance.getActivityNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
