/*
 * Builds StyleRepository instances for Dagger from three Providers, one for each constructor
 * argument. get() asks each provider for a value and passes the values to the constructor. create
 * wraps the providers in a new factory, and newStyleRepository builds a repository from values
 * that are already resolved.
 */
package com.zenmelio.steller.data.db.style;

import android.database.sqlite.SQLiteDatabase;

import com.zenmelio.steller.data.db.ChangeBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StyleRepository_Factory implements Factory<StyleRepository> {
  private final Provider<ChangeBus> changeBusProvider;

  private final Provider<SQLiteDatabase> databaseProvider;

  private final Provider<StyleQueries> queriesProvider;

  public StyleRepository_Factory(
      Provider<ChangeBus> changeBusProvider,
      Provider<SQLiteDatabase> databaseProvider,
      Provider<StyleQueries> queriesProvider) {
    this.changeBusProvider = changeBusProvider;
    this.databaseProvider = databaseProvider;
    this.queriesProvider = queriesProvider;
  }

  @Override
  public StyleRepository get() {
    // Each call asks every provider again and constructs a new StyleRepository; this factory does
    // no caching of its own.
    return provideInstance(changeBusProvider, databaseProvider, queriesProvider);
  }

  public static StyleRepository provideInstance(
      Provider<ChangeBus> changeBusProvider,
      Provider<SQLiteDatabase> databaseProvider,
      Provider<StyleQueries> queriesProvider) {
    // Providers are read in constructor order: change bus, database, queries.
    return new StyleRepository(
        changeBusProvider.get(), databaseProvider.get(), queriesProvider.get());
  }

  public static StyleRepository_Factory create(
      Provider<ChangeBus> changeBusProvider,
      Provider<SQLiteDatabase> databaseProvider,
      Provider<StyleQueries> queriesProvider) {
    return new StyleRepository_Factory(changeBusProvider, databaseProvider, queriesProvider);
  }

  public static StyleRepository newStyleRepository(
      ChangeBus changeBus, SQLiteDatabase database, StyleQueries queries) {
    return new StyleRepository(changeBus, database, queries);
  }
}
