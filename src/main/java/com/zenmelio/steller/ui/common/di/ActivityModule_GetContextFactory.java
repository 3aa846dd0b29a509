/*
 * Supplies the activity held by an ActivityModule as a Context, both as a Factory object and
 * through static methods. Each get call asks the module again.
 */
package com.zenmelio.steller.ui.common.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_GetContextFactory implements Factory<Context> {
  private final ActivityModule module;

  public ActivityModule_GetContextFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(ActivityModule module) {
    return proxyGetContext(module);
  }

  public static ActivityModule_GetContextFactory create(ActivityModule module) {
    return new ActivityModule_GetContextFactory(module);
  }

  public static Context proxyGetContext(ActivityModule instance) {
    // A null context fails here with the message below instead of reaching the caller.
    return Preconditions.checkNotNull(
        instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
