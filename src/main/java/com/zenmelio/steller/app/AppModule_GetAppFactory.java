/*
 * Dagger factory that returns the StellerApp held by AppModule, so every get returns that same
 * object after a null check.
 */
package com.zenmelio.steller.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetAppFactory implements Factory<StellerApp> {
  private final AppModule module;

  public AppModule_GetAppFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public StellerApp get() {
    return provideInstance(module);
  }

  public static StellerApp provideInstance(AppModule module) {
    // Needs no providers, since the module already holds the app.
    return proxyGetApp(module);
  }

  public static AppModule_GetAppFactory create(AppModule module) {
    return new AppModule_GetAppFactory(module);
  }

  public static StellerApp proxyGetApp(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.getApp(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
