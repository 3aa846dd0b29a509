/*
 * Supplies UserQueries to Dagger as a Factory. It holds providers for the database and
 * FeedQueries, and each get() reads both providers and builds a new UserQueries from them. The
 * static helpers build a factory or an instance directly from providers or from ready-made
 * objects.
 */
package com.zenmelio.steller.data.db.user;

import android.database.sqlite.SQLiteDatabase;

import com.zenmelio.steller.data.db.feed.FeedQueries;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserQueries_Factory implements Factory<UserQueries> {
  private final Provider<SQLiteDatabase> databaseProvider;
  private final Provider<FeedQueries> feedQueriesProvider;

  public UserQueries_Factory(
      Provider<SQLiteDatabase> databaseProvider, Provider<FeedQueries> feedQueriesProvider) {
    this.databaseProvider = databaseProvider;
    this.feedQueriesProvider = feedQueriesProvider;
  }

  @Override
  public UserQueries get() {
    return provideInstance(databaseProvider, feedQueriesProvider);
  }

  /**
   * Reads each provider once per call, so the UserQueries it returns shares whatever database and
   * FeedQueries those providers return at that moment.
   */
  public static UserQueries provideInstance(
      Provider<SQLiteDatabase> databaseProvider, Provider<FeedQueries> feedQueriesProvider) {
    return new UserQueries(databaseProvider.get(), feedQueriesProvider.get());
  }

  public static UserQueries_Factory create(
      Provider<SQLiteDatabase> databaseProvider, Provider<FeedQueries> feedQueriesProvider) {
    return new UserQueries_Factory(databaseProvider, feedQueriesProvider);
  }

  public static UserQueries newUserQueries(SQLiteDatabase database, FeedQueries feedQueries) {
    return new UserQueries(database, feedQueries);
  }
}
