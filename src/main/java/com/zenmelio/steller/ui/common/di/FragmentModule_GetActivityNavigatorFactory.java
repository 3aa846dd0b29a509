/*
 * Dagger factory that supplies an ActivityNavigator through FragmentModule.getActivityNavigator.
 * Each get goes through provideInstance to the proxy, so every call builds a new ActivityNavigator
 * for the module's fragment.
 */
package com.zenmelio.steller.ui.common.di;

import com.zenmelio.steller.ui.common.ActivityNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_GetActivityNavigatorFactory implements Factory<ActivityNavigator> {
  private final FragmentModule module;

  public FragmentModule_GetActivityNavigatorFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public ActivityNavigator get() {
    return provideInstance(module);
  }

  public static ActivityNavigator provideInstance(FragmentModule module) {
    return proxyGetActivityNavigator(module);
  }

  public static FragmentModule_GetActivityNavigatorFactory create(FragmentModule module) {
    return new FragmentModule_GetActivityNavigatorFactory(module);
  }

  public static ActivityNavigator proxyGetActivityNavigator(FragmentModule instance) {
    // The module creates its result with new, so this check cannot fail for it as written. It only
    // enforces the non-@Nullable binding.
    return Preconditions.checkNotNull(
        instance.getActivityNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
