/*
 * Builds TemplateRepository instances for Dagger from providers of the user database and
 * TemplateQueries. Both get() and provideInstance call the providers each time.
 */
package com.zenmelio.steller.data.db.template;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemplateRepository_Factory implements Factory<TemplateRepository> {
  private final Provider<SQLiteDatabase> databaseProvider;

  private final Provider<TemplateQueries> queriesProvider;

  public TemplateRepository_Factory(Provider<SQLiteDatabase> databaseProvider,
      Provider<TemplateQueries> queriesProvider) {
    this.databaseProvider = databaseProvider;
    this.queriesProvider = queriesProvider;
  }

  /**
   * No instance is cached here, so each get() builds a new repository from the providers.
   */
  @Override public TemplateRepository get() {
    return provideInstance(databaseProvider, queriesProvider);
  }

  public static TemplateRepository provideInstance(
      Provider<SQLiteDatabase> databaseProvider, Provider<TemplateQueries> queriesProvider) {
    return new TemplateRepository(databaseProvider.get(), queriesProvider.get());
  }

  public static TemplateRepository_Factory create(Provider<SQLiteDatabase> databaseProvider,
      Provider<TemplateQueries> queriesProvider) {
    return new TemplateRepository_Factory(databaseProvider, queriesProvider);
  }

  /**
   * Takes instances that are already resolved and skips the providers.
   */
  public static TemplateRepository newTemplateRepository(SQLiteDatabase database,
      TemplateQueries queries) {
    return new TemplateRepository(database, queries);
  }
}
