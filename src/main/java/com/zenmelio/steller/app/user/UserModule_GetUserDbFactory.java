/*
 * Dagger factory for the user database. On each get it resolves the Context and then the language
 * from their providers and passes both to UserModule.getUserDb, which opens a writable database
 * for the module's user id. Because the language provider is evaluated on every get, the database
 * is built with the language current at that time.
 */
package com.zenmelio.steller.app.user;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_GetUserDbFactory implements Factory<SQLiteDatabase> {
  private final UserModule module;

  private final Provider<Context> contextProvider;

  private final Provider<String> languageProvider;

  public UserModule_GetUserDbFactory(UserModule module, Provider<Context> contextProvider,
      Provider<String> languageProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public SQLiteDatabase get() {
    return provideInstance(module, contextProvider, languageProvider);
  }

  public static SQLiteDatabase provideInstance(UserModule module, Provider<Context> contextProvider,
      Provider<String> languageProvider) {
    return proxyGetUserDb(module, contextProvider.get(), languageProvider.get());
  }

  public static UserModule_GetUserDbFactory create(UserModule module,
      Provider<Context> contextProvider, Provider<String> languageProvider) {
    return new UserModule_GetUserDbFactory(module, contextProvider, languageProvider);
  }

  public static SQLiteDatabase proxyGetUserDb(UserModule instance, Context context, String language) {
    // A null result from getUserDb becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.getUserDb(context, language), "Cannot return null from a non-@Nullable @Provides method");
  }
}
