/*
 * Dagger factory for the draft database. Each get resolves the application Context from its
 * provider and calls UserModule.getDraftDb, which opens the writable database of a new
 * DraftDbHelper. This factory keeps no instance between calls.
 */
package com.zenmelio.steller.app.user;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_GetDraftDbFactory implements Factory<SQLiteDatabase> {
  private final UserModule module;

  private final Provider<Context> contextProvider;

  public UserModule_GetDraftDbFactory(UserModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SQLiteDatabase get() {
    return provideInstance(module, contextProvider);
  }

  public static SQLiteDatabase provideInstance(UserModule module, Provider<Context> contextProvider) {
    return proxyGetDraftDb(module, contextProvider.get());
  }

  public static UserModule_GetDraftDbFactory create(UserModule module, Provider<Context> contextProvider) {
    return new UserModule_GetDraftDbFactory(module, contextProvider);
  }

  public static SQLiteDatabase proxyGetDraftDb(UserModule instance, Context context) {
    // If getDraftDb returns null, this throws a NullPointerException with the given message
    // instead of injecting null.
    return Preconditions.checkNotNull(instance.getDraftDb(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
