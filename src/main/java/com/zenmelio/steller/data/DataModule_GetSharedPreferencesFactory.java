/*
 * Supplies SharedPreferences from DataModule, built from an Android Context. get() resolves the
 * Context from its provider, passes it to the module's getSharedPreferences, and rejects a null
 * result with NullPointerException. Only the module and the provider are stored, so each get()
 * resolves the Context and calls the module again.
 */
package com.zenmelio.steller.data;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_GetSharedPreferencesFactory
    implements Factory<SharedPreferences> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_GetSharedPreferencesFactory(DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module, contextProvider);
  }

  public static SharedPreferences provideInstance(DataModule module,
      Provider<Context> contextProvider) {
    // The Context is pulled on each call, before the module is asked, so an exception from the
    // context provider stops the call before getSharedPreferences runs.
    return proxyGetSharedPreferences(module, contextProvider.get());
  }

  public static DataModule_GetSharedPreferencesFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_GetSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences proxyGetSharedPreferences(DataModule instance,
      Context context) {
    return Preconditions.checkNotNull(
        instance.getSharedPreferences(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
