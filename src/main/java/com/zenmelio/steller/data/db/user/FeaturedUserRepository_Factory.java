/*
 * Supplies FeaturedUserRepository for dependency injection from a database provider and a
 * FeaturedUserQueries provider. get() resolves both on each call through provideInstance. create
 * builds the factory around the providers, and newFeaturedUserRepository constructs the repository
 * directly from resolved values.
 */
package com.zenmelio.steller.data.db.user;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeaturedUserRepository_Factory implements Factory<FeaturedUserRepository> {
  private final Provider<SQLiteDatabase> databaseProvider;

  private final Provider<FeaturedUserQueries> queriesProvider;

  public FeaturedUserRepository_Factory(
      Provider<SQLiteDatabase> databaseProvider, Provider<FeaturedUserQueries> queriesProvider) {
    this.databaseProvider = databaseProvider;
    this.queriesProvider = queriesProvider;
  }

  @Override
  public FeaturedUserRepository get() {
    return provideInstance(databaseProvider, queriesProvider);
  }

  public static FeaturedUserRepository provideInstance(
      Provider<SQLiteDatabase> databaseProvider, Provider<FeaturedUserQueries> queriesProvider) {
    // The database comes first and the queries second, matching the repository constructor, and
    // both providers are asked again on every call.
    return new FeaturedUserRepository(databaseProvider.get(), queriesProvider.get());
  }

  public static FeaturedUserRepository_Factory create(
      Provider<SQLiteDatabase> databaseProvider, Provider<FeaturedUserQueries> queriesProvider) {
    return new FeaturedUserRepository_Factory(databaseProvider, queriesProvider);
  }

  public static FeaturedUserRepository newFeaturedUserRepository(
      SQLiteDatabase database, FeaturedUserQueries queries) {
    return new FeaturedUserRepository(database, queries);
  }
}
