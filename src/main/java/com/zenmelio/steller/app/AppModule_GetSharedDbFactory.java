package com.zenmelio.steller.app;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for AppModule.getSharedDb. Each get() opens the database again.
 */
public final class AppModule_GetSharedDbFactory implements Factory<SQLiteDatabase> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public AppModule_GetSharedDbFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SQLiteDatabase get() {
    return provideInstance(module, contextProvider);
  }

  public static SQLiteDatabase provideInstance(AppModule module, Provider<Context> contextProvider) {
    return proxyGetSharedDb(module, contextProvider.get());
  }

  public static AppModule_GetSharedDbFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_GetSharedDbFactory(module, contextProvider);
  }

  public static SQLiteDatabase proxyGetSharedDb(AppModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.getSharedDb(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
