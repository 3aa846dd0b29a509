/*
 * Builds CollectionQueries for Dagger injection. get resolves the database, feed-query and
 * user-query providers on each call and passes the results to the constructor, so each call
 * constructs a new instance. create wraps the providers in a factory, and newCollectionQueries
 * builds straight from dependencies that are already resolved.
 */
package com.zenmelio.steller.data.db.collection;

import android.database.sqlite.SQLiteDatabase;

import com.zenmelio.steller.data.db.feed.FeedQueries;
import com.zenmelio.steller.data.db.user.UserQueries;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionQueries_Factory implements Factory<CollectionQueries> {
  private final Provider<SQLiteDatabase> databaseProvider;

  private final Provider<FeedQueries> feedQueriesProvider;

  private final Provider<UserQueries> userQueriesProvider;

  public CollectionQueries_Factory(
      Provider<SQLiteDatabase> databaseProvider,
      Provider<FeedQueries> feedQueriesProvider,
      Provider<UserQueries> userQueriesProvider) {
    this.databaseProvider = databaseProvider;
    this.feedQueriesProvider = feedQueriesProvider;
    this.userQueriesProvider = userQueriesProvider;
  }

  @Override
  public CollectionQueries get() {
    // The providers are resolved when get is called, not when the factory is built, so each
    // dependency is fetched only at that point.
    return provideInstance(databaseProvider, feedQueriesProvider, userQueriesProvider);
  }

  public static CollectionQueries provideInstance(
      Provider<SQLiteDatabase> databaseProvider,
      Provider<FeedQueries> feedQueriesProvider,
      Provider<UserQueries> userQueriesProvider) {
    return new CollectionQueries(
        databaseProvider.get(), feedQueriesProvider.get(), userQueriesProvider.get());
  }

  public static CollectionQueries_Factory create(
      Provider<SQLiteDatabase> databaseProvider,
      Provider<FeedQueries> feedQueriesProvider,
      Provider<UserQueries> userQueriesProvider) {
    return new CollectionQueries_Factory(
        databaseProvider, feedQueriesProvider, userQueriesProvider);
  }

  /**
   * This takes ready instances and bypasses the providers entirely.
   */
  public static CollectionQueries newCollectionQueries(
      SQLiteDatabase db, FeedQueries feedQueries, UserQueries userQueries) {
    return new CollectionQueries(db, feedQueries, userQueries);
  }
}
