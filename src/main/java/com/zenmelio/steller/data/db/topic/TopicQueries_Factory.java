/*
 * Dagger factory for TopicQueries, built from a user database provider and a FeedQueries provider.
 * get() calls provideInstance, which reads both providers and builds a new TopicQueries each time.
 * create() packs providers into a factory, and newTopicQueries() builds from already-resolved
 * arguments without providers.
 */
package com.zenmelio.steller.data.db.topic;

import android.database.sqlite.SQLiteDatabase;

import com.zenmelio.steller.data.db.feed.FeedQueries;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class TopicQueries_Factory implements Factory<TopicQueries> {
  private final Provider<SQLiteDatabase> databaseProvider;

  private final Provider<FeedQueries> feedQueriesProvider;

  public TopicQueries_Factory(Provider<SQLiteDatabase> databaseProvider,
      Provider<FeedQueries> feedQueriesProvider) {
    this.databaseProvider = databaseProvider;
    this.feedQueriesProvider = feedQueriesProvider;
  }

  @Override
  public TopicQueries get() {
    return provideInstance(databaseProvider, feedQueriesProvider);
  }

  public static TopicQueries provideInstance(Provider<SQLiteDatabase> databaseProvider,
      Provider<FeedQueries> feedQueriesProvider) {
    // Providers are read in constructor order, database first and then FeedQueries.
    return new TopicQueries(databaseProvider.get(), feedQueriesProvider.get());
  }

  public static TopicQueries_Factory create(Provider<SQLiteDatabase> databaseProvider,
      Provider<FeedQueries> feedQueriesProvider) {
    return new TopicQueries_Factory(databaseProvider, feedQueriesProvider);
  }

  public static TopicQueries newTopicQueries(SQLiteDatabase db, FeedQueries feedQueries) {
    return new TopicQueries(db, feedQueries);
  }
}
