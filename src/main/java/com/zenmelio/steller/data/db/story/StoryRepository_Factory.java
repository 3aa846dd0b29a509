/*
 * Builds StoryRepository instances from three Providers for dependency injection. get() delegates
 * to provideInstance, which calls get() on each provider once and constructs a new repository on
 * every call. create wraps the providers in a factory, and newStoryRepository builds a repository
 * directly from ready instances.
 */
package com.zenmelio.steller.data.db.story;

import android.database.sqlite.SQLiteDatabase;

import com.zenmelio.steller.data.db.ChangeBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoryRepository_Factory implements Factory<StoryRepository> {
  private final Provider<ChangeBus> changeBusProvider;

  private final Provider<SQLiteDatabase> databaseProvider;

  private final Provider<StoryQueries> queriesProvider;

  public StoryRepository_Factory(
      Provider<ChangeBus> changeBusProvider,
      Provider<SQLiteDatabase> databaseProvider,
      Provider<StoryQueries> queriesProvider) {
    this.changeBusProvider = changeBusProvider;
    this.databaseProvider = databaseProvider;
    this.queriesProvider = queriesProvider;
  }

  @Override
  public StoryRepository get() {
    return provideInstance(changeBusProvider, databaseProvider, queriesProvider);
  }

  public static StoryRepository provideInstance(
      Provider<ChangeBus> changeBusProvider,
      Provider<SQLiteDatabase> databaseProvider,
      Provider<StoryQueries> queriesProvider) {
    // Provider values are passed in constructor order: change bus, user database, then queries.
    return new StoryRepository(
        changeBusProvider.get(), databaseProvider.get(), queriesProvider.get());
  }

  public static StoryRepository_Factory create(
      Provider<ChangeBus> changeBusProvider,
      Provider<SQLiteDatabase> databaseProvider,
      Provider<StoryQueries> queriesProvider) {
    return new StoryRepository_Factory(changeBusProvider, databaseProvider, queriesProvider);
  }

  public static StoryRepository newStoryRepository(
      ChangeBus changeBus, SQLiteDatabase database, StoryQueries queries) {
    return new StoryRepository(changeBus, database, queries);
  }
}
