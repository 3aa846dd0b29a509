package com.zenmelio.steller.ui.common.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_GetContextFactory implements Factory<Context> {
  private final FragmentModule module;

  public FragmentModule_GetContextFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(FragmentModule module) {
    return proxyGetContext(module);
  }

  public static FragmentModule_GetContextFactory create(FragmentModule module) {
    return new FragmentModule_GetContextFactory(module);
  }

  public static Context proxyGetContext(FragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
