/*
 * Builds TemplateQueries instances for Dagger. Each get() call passes the current values of the
 * database and FeedQueries providers to the constructor, so scoping is left to whoever holds the
 * factory.
 */
package com.zenmelio.steller.data.db.template;

import android.database.sqlite.SQLiteDatabase;

import com.zenmelio.steller.data.db.feed.FeedQueries;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemplateQueries_Factory implements Factory<TemplateQueries> {
  private final Provider<SQLiteDatabase> databaseProvider;

  private final Provider<FeedQueries> feedQueriesProvider;

  public TemplateQueries_Factory(Provider<SQLiteDatabase> databaseProvider,
      Provider<FeedQueries> feedQueriesProvider) {
    this.databaseProvider = databaseProvider;
    this.feedQueriesProvider = feedQueriesProvider;
  }

  @Override public TemplateQueries get() {
    return provideInstance(databaseProvider, feedQueriesProvider);
  }

  /**
   * This method resolves both providers at call time, so every call constructs a new
   * TemplateQueries.
   */
  public static TemplateQueries provideInstance(
      Provider<SQLiteDatabase> databaseProvider, Provider<FeedQueries> feedQueriesProvider) {
    return new TemplateQueries(databaseProvider.get(), feedQueriesProvider.get());
  }

  public static TemplateQueries_Factory create(Provider<SQLiteDatabase> databaseProvider,
      Provider<FeedQueries> feedQueriesProvider) {
    return new TemplateQueries_Factory(databaseProvider, feedQueriesProvider);
  }

  /**
   * Takes instances that are already resolved and skips the providers entirely.
   */
  public static TemplateQueries newTemplateQueries(SQLiteDatabase db, FeedQueries feedQueries) {
    return new TemplateQueries(db, feedQueries);
  }
}
