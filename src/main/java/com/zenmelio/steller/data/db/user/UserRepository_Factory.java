/*
 * A Dagger factory for UserRepository that holds one provider for each constructor argument.
 * Calling get asks each provider for a value and builds a new repository. The static helpers let
 * callers build one from providers or from resolved instances.
 */
package com.zenmelio.steller.data.db.user;

import android.database.sqlite.SQLiteDatabase;

import com.zenmelio.steller.data.db.ChangeBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<ChangeBus> changeBusProvider;

  private final Provider<SQLiteDatabase> databaseProvider;

  private final Provider<UserQueries> queriesProvider;

  public UserRepository_Factory(Provider<ChangeBus> changeBusProvider,
      Provider<SQLiteDatabase> databaseProvider, Provider<UserQueries> queriesProvider) {
    this.changeBusProvider = changeBusProvider;
    this.databaseProvider = databaseProvider;
    this.queriesProvider = queriesProvider;
  }

  @Override
  public UserRepository get() {
    // Delegates to the static method, so instance and static construction share one code path.
    return provideInstance(changeBusProvider, databaseProvider, queriesProvider);
  }

  public static UserRepository provideInstance(Provider<ChangeBus> changeBusProvider,
      Provider<SQLiteDatabase> databaseProvider, Provider<UserQueries> queriesProvider) {
    // Provider values are fetched in constructor-argument order on each call, with nothing cached
    // here.
    return new UserRepository(changeBusProvider.get(), databaseProvider.get(), queriesProvider.get());
  }

  public static UserRepository_Factory create(Provider<ChangeBus> changeBusProvider,
      Provider<SQLiteDatabase> databaseProvider, Provider<UserQueries> queriesProvider) {
    // Only wraps the providers. No dependency is resolved until get is called.
    return new UserRepository_Factory(changeBusProvider, databaseProvider, queriesProvider);
  }

  /**
   * Takes already-resolved dependencies and skips the providers entirely.
   */
  public static UserRepository newUserRepository(ChangeBus changeBus, SQLiteDatabase database, UserQueries queries) {
    return new UserRepository(changeBus, database, queries);
  }
}
