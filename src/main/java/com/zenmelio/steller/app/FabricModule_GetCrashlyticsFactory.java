package com.zenmelio.steller.app;

import com.crashlytics.android.Crashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for FabricModule.getCrashlytics. Each get() asks the module again.
 */
public final class FabricModule_GetCrashlyticsFactory implements Factory<Crashlytics> {
  private final FabricModule module;

  public FabricModule_GetCrashlyticsFactory(FabricModule module) {
    this.module = module;
  }

  @Override
  public Crashlytics get() {
    return provideInstance(module);
  }

  public static Crashlytics provideInstance(FabricModule module) {
    return proxyGetCrashlytics(module);
  }

  public static FabricModule_GetCrashlyticsFactory create(FabricModule module) {
    return new FabricModule_GetCrashlyticsFactory(module);
  }

  public static Crashlytics proxyGetCrashlytics(FabricModule instance) {
    return Preconditions.checkNotNull(
        instance.getCrashlytics(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
