/*
 * Builds TopicRepository instances for dependency injection from three providers: a change bus, a
 * SQLite database and topic queries. The factory holds the providers and only resolves them when
 * get() runs. It passes the results straight to the TopicRepository constructor in that order.
 * newTopicRepository skips the providers for callers that already hold the three objects.
 */
package com.zenmelio.steller.data.db.topic;

import android.database.sqlite.SQLiteDatabase;

import com.zenmelio.steller.data.db.ChangeBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicRepository_Factory implements Factory<TopicRepository> {
  private final Provider<ChangeBus> changeBusProvider;

  private final Provider<SQLiteDatabase> databaseProvider;

  private final Provider<TopicQueries> queriesProvider;

  public TopicRepository_Factory(
      Provider<ChangeBus> changeBusProvider,
      Provider<SQLiteDatabase> databaseProvider,
      Provider<TopicQueries> queriesProvider) {
    this.changeBusProvider = changeBusProvider;
    this.databaseProvider = databaseProvider;
    this.queriesProvider = queriesProvider;
  }

  @Override
  public TopicRepository get() {
    // Each call asks every provider again, so whether repeated calls share their dependencies
    // depends on how those providers are bound.
    return provideInstance(changeBusProvider, databaseProvider, queriesProvider);
  }

  public static TopicRepository provideInstance(
      Provider<ChangeBus> changeBusProvider,
      Provider<SQLiteDatabase> databaseProvider,
      Provider<TopicQueries> queriesProvider) {
    return new TopicRepository(changeBusProvider.get(), databaseProvider.get(), queriesProvider.get());
  }

  public static TopicRepository_Factory create(
      Provider<ChangeBus> changeBusProvider,
      Provider<SQLiteDatabase> databaseProvider,
      Provider<TopicQueries> queriesProvider) {
    return new TopicRepository_Factory(changeBusProvider, databaseProvider, queriesProvider);
  }

  public static TopicRepository newTopicRepository(
      ChangeBus changeBus, SQLiteDatabase database, TopicQueries queries) {
    return new TopicRepository(changeBus, database, queries);
  }
}
