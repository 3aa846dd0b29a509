/*
 * Dagger Factory that builds CollectionRepository from three providers, passing their values to
 * the constructor in the order change bus, database, queries.
 */
package com.zenmelio.steller.data.db.collection;

import android.database.sqlite.SQLiteDatabase;

import com.zenmelio.steller.data.db.ChangeBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionRepository_Factory implements Factory<CollectionRepository> {
  private final Provider<ChangeBus> changeBusProvider;

  private final Provider<SQLiteDatabase> databaseProvider;

  private final Provider<CollectionQueries> queriesProvider;

  public CollectionRepository_Factory(
      Provider<ChangeBus> changeBusProvider,
      Provider<SQLiteDatabase> databaseProvider,
      Provider<CollectionQueries> queriesProvider) {
    this.changeBusProvider = changeBusProvider;
    this.databaseProvider = databaseProvider;
    this.queriesProvider = queriesProvider;
  }

  @Override
  public CollectionRepository get() {
    // Each call asks every provider again and constructs a new repository; any sharing across
    // calls depends on the providers or on scoping outside this factory.
    return provideInstance(changeBusProvider, databaseProvider, queriesProvider);
  }

  public static CollectionRepository provideInstance(
      Provider<ChangeBus> changeBusProvider,
      Provider<SQLiteDatabase> databaseProvider,
      Provider<CollectionQueries> queriesProvider) {
    return new CollectionRepository(
        changeBusProvider.get(), databaseProvider.get(), queriesProvider.get());
  }

  /**
   * Wraps the providers in a factory without calling any of them; they are first asked for values
   * when get() runs.
   */
  public static CollectionRepository_Factory create(
      Provider<ChangeBus> changeBusProvider,
      Provider<SQLiteDatabase> databaseProvider,
      Provider<CollectionQueries> queriesProvider) {
    return new CollectionRepository_Factory(changeBusProvider, databaseProvider, queriesProvider);
  }

  /**
   * Builds a repository directly from ready instances, bypassing the providers.
   */
  public static CollectionRepository newCollectionRepository(
      ChangeBus changeBus, SQLiteDatabase database, CollectionQueries queries) {
    return new CollectionRepository(changeBus, database, queries);
  }
}
