/*
 * Creates FeedQueries for the injection graph. get and provideInstance pull a database from the
 * stored Provider on each call, so each call builds a new FeedQueries. newFeedQueries skips the
 * Provider and takes a database directly.
 */
package com.zenmelio.steller.data.db.feed;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedQueries_Factory implements Factory<FeedQueries> {
  private final Provider<SQLiteDatabase> databaseProvider;

  public FeedQueries_Factory(Provider<SQLiteDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FeedQueries get() {
    return provideInstance(databaseProvider);
  }

  public static FeedQueries provideInstance(Provider<SQLiteDatabase> databaseProvider) {
    // The Provider is asked for the database here, at each request, not when the factory is built.
    return new FeedQueries(databaseProvider.get());
  }

  public static FeedQueries_Factory create(Provider<SQLiteDatabase> databaseProvider) {
    return new FeedQueries_Factory(databaseProvider);
  }

  public static FeedQueries newFeedQueries(SQLiteDatabase database) {
    return new FeedQueries(database);
  }
}
