package com.zenmelio.steller.app;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for AppModule.getContentResolver. The context provider is resolved on every get().
 */
public final class AppModule_GetContentResolverFactory implements Factory<ContentResolver> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public AppModule_GetContentResolverFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentResolver get() {
    return provideInstance(module, contextProvider);
  }

  public static ContentResolver provideInstance(AppModule module, Provider<Context> contextProvider) {
    return proxyGetContentResolver(module, contextProvider.get());
  }

  public static AppModule_GetContentResolverFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_GetContentResolverFactory(module, contextProvider);
  }

  public static ContentResolver proxyGetContentResolver(AppModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.getContentResolver(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
