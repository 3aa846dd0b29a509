/*
 * Dagger factory that supplies a FragmentNavigator by calling ActivityModule.getFragmentNavigator
 * on the module it holds. get, provideInstance and the proxy all funnel into that one call, with
 * nothing cached.
 */
package com.zenmelio.steller.ui.common.di;

import androidx.annotation.Nullable;

import com.zenmelio.steller.ui.common.FragmentNavigator;

import dagger.internal.Factory;

public final class ActivityModule_GetFragmentNavigatorFactory implements Factory<FragmentNavigator> {
  private final ActivityModule module;

  public ActivityModule_GetFragmentNavigatorFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public FragmentNavigator get() {
    return provideInstance(module);
  }

  @Nullable
  public static FragmentNavigator provideInstance(ActivityModule module) {
    return proxyGetFragmentNavigator(module);
  }

  public static ActivityModule_GetFragmentNavigatorFactory create(ActivityModule module) {
    return new ActivityModule_GetFragmentNavigatorFactory(module);
  }

  @Nullable
  public static FragmentNavigator proxyGetFragmentNavigator(ActivityModule instance) {
    // No null check here, unlike the non-null bindings, because this binding is @Nullable.
    return instance.getFragmentNavigator();
  }
}
