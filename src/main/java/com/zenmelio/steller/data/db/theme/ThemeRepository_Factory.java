/*
 * Dagger factory that builds a ThemeRepository from a database provider and a ThemeQueries
 * provider. get() delegates to provideInstance, which reads both providers and calls the
 * constructor on every call, so each get() makes a new repository. create() wraps providers into a
 * factory, and newThemeRepository() skips providers and takes already-resolved arguments.
 */
package com.zenmelio.steller.data.db.theme;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ThemeRepository_Factory implements Factory<ThemeRepository> {
  private final Provider<SQLiteDatabase> databaseProvider;

  private final Provider<ThemeQueries> queriesProvider;

  public ThemeRepository_Factory(Provider<SQLiteDatabase> databaseProvider,
      Provider<ThemeQueries> queriesProvider) {
    this.databaseProvider = databaseProvider;
    this.queriesProvider = queriesProvider;
  }

  @Override
  public ThemeRepository get() {
    return provideInstance(databaseProvider, queriesProvider);
  }

  public static ThemeRepository provideInstance(Provider<SQLiteDatabase> databaseProvider,
      Provider<ThemeQueries> queriesProvider) {
    // The database provider is read before the queries provider, matching the constructor's
    // argument order.
    return new ThemeRepository(databaseProvider.get(), queriesProvider.get());
  }

  public static ThemeRepository_Factory create(Provider<SQLiteDatabase> databaseProvider,
      Provider<ThemeQueries> queriesProvider) {
    return new ThemeRepository_Factory(databaseProvider, queriesProvider);
  }

  public static ThemeRepository newThemeRepository(SQLiteDatabase database,
      ThemeQueries queries) {
    return new ThemeRepository(database, queries);
  }
}
