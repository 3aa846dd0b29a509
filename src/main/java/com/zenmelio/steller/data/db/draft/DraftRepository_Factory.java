/*
 * Supplies DraftRepository instances for dependency injection by pairing three providers with the
 * repository constructor. get delegates to provideInstance, which asks each provider for a value
 * in constructor order; create wraps providers in a factory, and newDraftRepository skips
 * providers and uses ready values.
 */
package com.zenmelio.steller.data.db.draft;

import android.database.sqlite.SQLiteDatabase;

import com.zenmelio.steller.data.db.ChangeBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DraftRepository_Factory implements Factory<DraftRepository> {
  private final Provider<ChangeBus> changeBusProvider;

  private final Provider<SQLiteDatabase> databaseProvider;

  private final Provider<DraftQueries> queriesProvider;

  public DraftRepository_Factory(
      Provider<ChangeBus> changeBusProvider,
      Provider<SQLiteDatabase> databaseProvider,
      Provider<DraftQueries> queriesProvider) {
    this.changeBusProvider = changeBusProvider;
    this.databaseProvider = databaseProvider;
    this.queriesProvider = queriesProvider;
  }

  @Override
  public DraftRepository get() {
    return provideInstance(changeBusProvider, databaseProvider, queriesProvider);
  }

  /**
   * Every call reads all three providers and constructs a new DraftRepository; this method keeps
   * no instance between calls.
   */
  public static DraftRepository provideInstance(
      Provider<ChangeBus> changeBusProvider,
      Provider<SQLiteDatabase> databaseProvider,
      Provider<DraftQueries> queriesProvider) {
    return new DraftRepository(
        changeBusProvider.get(), databaseProvider.get(), queriesProvider.get());
  }

  public static DraftRepository_Factory create(
      Provider<ChangeBus> changeBusProvider,
      Provider<SQLiteDatabase> databaseProvider,
      Provider<DraftQueries> queriesProvider) {
    return new DraftRepository_Factory(changeBusProvider, databaseProvider, queriesProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build a repository without wrapping them
   * in providers.
   */
  public static DraftRepository newDraftRepository(
      ChangeBus changeBus, SQLiteDatabase database, DraftQueries queries) {
    return new DraftRepository(changeBus, database, queries);
  }
}
