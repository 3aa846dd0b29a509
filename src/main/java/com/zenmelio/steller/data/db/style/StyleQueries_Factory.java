/*
 * Dagger factory that builds StyleQueries from a database provider and a FeedQueries provider.
 */
package com.zenmelio.steller.data.db.style;

import android.database.sqlite.SQLiteDatabase;

import com.zenmelio.steller.data.db.feed.FeedQueries;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StyleQueries_Factory implements Factory<StyleQueries> {
  private final Provider<SQLiteDatabase> databaseProvider;
  private final Provider<FeedQueries> feedQueriesProvider;

  public StyleQueries_Factory(
      Provider<SQLiteDatabase> databaseProvider, Provider<FeedQueries> feedQueriesProvider) {
    this.databaseProvider = databaseProvider;
    this.feedQueriesProvider = feedQueriesProvider;
  }

  @Override
  public StyleQueries get() {
    // Each call pulls fresh values from both providers and constructs a new StyleQueries; nothing
    // is cached here.
    return provideInstance(databaseProvider, feedQueriesProvider);
  }

  public static StyleQueries provideInstance(
      Provider<SQLiteDatabase> databaseProvider, Provider<FeedQueries> feedQueriesProvider) {
    return new StyleQueries(databaseProvider.get(), feedQueriesProvider.get());
  }

  /**
   * Only stores the providers; neither is called until get runs.
   */
  public static StyleQueries_Factory create(
      Provider<SQLiteDatabase> databaseProvider, Provider<FeedQueries> feedQueriesProvider) {
    return new StyleQueries_Factory(databaseProvider, feedQueriesProvider);
  }

  /**
   * Builds the instance directly from ready objects, bypassing the providers.
   */
  public static StyleQueries newStyleQueries(
      SQLiteDatabase database, FeedQueries feedQueries) {
    return new StyleQueries(database, feedQueries);
  }
}
