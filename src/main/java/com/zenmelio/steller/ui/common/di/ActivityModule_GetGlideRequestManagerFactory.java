/*
 * Dagger factory that supplies Glide's RequestManager from ActivityModule.getGlideRequestManager.
 * get delegates to provideInstance, which delegates to the proxy, so every call runs the module
 * method again and nothing is cached.
 */
package com.zenmelio.steller.ui.common.di;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_GetGlideRequestManagerFactory implements Factory<RequestManager> {
  private final ActivityModule module;

  public ActivityModule_GetGlideRequestManagerFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public RequestManager get() {
    return provideInstance(module);
  }

  public static RequestManager provideInstance(ActivityModule module) {
    return proxyGetGlideRequestManager(module);
  }

  public static ActivityModule_GetGlideRequestManagerFactory create(ActivityModule module) {
    return new ActivityModule_GetGlideRequestManagerFactory(module);
  }

  public static RequestManager proxyGetGlideRequestManager(ActivityModule instance) {
    // A null from the module fails here with a NullPointerException carrying this message, rather
    // than reaching an injected field.
    return Preconditions.checkNotNull(
        instance.getGlideRequestManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
