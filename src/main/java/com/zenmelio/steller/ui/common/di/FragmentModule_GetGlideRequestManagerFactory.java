/*
 * Dagger factory that supplies a Glide RequestManager from FragmentModule.getGlideRequestManager,
 * which binds Glide to the fragment's host activity. Image requests therefore follow that
 * activity's lifecycle rather than the fragment's.
 */
package com.zenmelio.steller.ui.common.di;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_GetGlideRequestManagerFactory implements Factory<RequestManager> {
  private final FragmentModule module;

  public FragmentModule_GetGlideRequestManagerFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public RequestManager get() {
    return provideInstance(module);
  }

  public static RequestManager provideInstance(FragmentModule module) {
    return proxyGetGlideRequestManager(module);
  }

  public static FragmentModule_GetGlideRequestManagerFactory create(FragmentModule module) {
    return new FragmentModule_GetGlideRequestManagerFactory(module);
  }

  public static RequestManager proxyGetGlideRequestManager(FragmentModule instance) {
    // The module's result comes from Glide.with, so this check only enforces the non-@Nullable
    // contract. A null would fail here with this message.
    return Preconditions.checkNotNull(
        instance.getGlideRequestManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
