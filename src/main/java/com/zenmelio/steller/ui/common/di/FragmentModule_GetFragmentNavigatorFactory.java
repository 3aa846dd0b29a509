/*
 * Dagger factory for FragmentModule's nullable FragmentNavigator binding. It holds the module and
 * a Preferences provider. Each get pulls a Preferences from the provider, then asks the module,
 * which uses the fragment itself or its nearest NavRootFragment ancestor and returns null when
 * neither exists.
 */
package com.zenmelio.steller.ui.common.di;

import androidx.annotation.Nullable;

import com.zenmelio.steller.data.Preferences;
import com.zenmelio.steller.ui.common.FragmentNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FragmentModule_GetFragmentNavigatorFactory implements Factory<FragmentNavigator> {
  private final FragmentModule module;
  private final Provider<Preferences> preferencesProvider;

  public FragmentModule_GetFragmentNavigatorFactory(FragmentModule module, Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  @Nullable
  public FragmentNavigator get() {
    return provideInstance(module, preferencesProvider);
  }

  @Nullable
  public static FragmentNavigator provideInstance(FragmentModule module, Provider<Preferences> preferencesProvider) {
    // The provider is read on every call, not at construction, so Preferences is resolved freshly
    // for each request.
    return proxyGetFragmentNavigator(module, preferencesProvider.get());
  }

  public static FragmentModule_GetFragmentNavigatorFactory create(FragmentModule module, Provider<Preferences> preferencesProvider) {
    return new FragmentModule_GetFragmentNavigatorFactory(module, preferencesProvider);
  }

  @Nullable
  public static FragmentNavigator proxyGetFragmentNavigator(FragmentModule instance, Preferences preferences) {
    return instance.getFragmentNavigator(preferences);
  }
}
