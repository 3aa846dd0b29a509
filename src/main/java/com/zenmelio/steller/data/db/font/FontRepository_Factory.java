/*
 * Builds FontRepository instances for injection from two Providers, one for the database and one
 * for FontQueries. get delegates to provideInstance, which calls both providers on each request.
 * newFontRepository takes ready instances instead. Whether instances are shared depends on what
 * the providers return, not on this class.
 */
package com.zenmelio.steller.data.db.font;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FontRepository_Factory implements Factory<FontRepository> {
  private final Provider<SQLiteDatabase> databaseProvider;

  private final Provider<FontQueries> queriesProvider;

  public FontRepository_Factory(
      Provider<SQLiteDatabase> databaseProvider, Provider<FontQueries> queriesProvider) {
    this.databaseProvider = databaseProvider;
    this.queriesProvider = queriesProvider;
  }

  @Override
  public FontRepository get() {
    return provideInstance(databaseProvider, queriesProvider);
  }

  public static FontRepository provideInstance(
      Provider<SQLiteDatabase> databaseProvider, Provider<FontQueries> queriesProvider) {
    // Both providers are resolved here, database first and then queries, on every request.
    return new FontRepository(databaseProvider.get(), queriesProvider.get());
  }

  public static FontRepository_Factory create(
      Provider<SQLiteDatabase> databaseProvider, Provider<FontQueries> queriesProvider) {
    return new FontRepository_Factory(databaseProvider, queriesProvider);
  }

  public static FontRepository newFontRepository(SQLiteDatabase database, FontQueries queries) {
    return new FontRepository(database, queries);
  }
}
