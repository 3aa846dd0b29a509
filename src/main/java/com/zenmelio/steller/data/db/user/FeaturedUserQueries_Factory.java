/*
 * Supplies FeaturedUserQueries for dependency injection by holding providers for the user
 * database, feed queries, story queries and user queries. get() delegates to provideInstance,
 * which resolves all four providers and passes them to the constructor in that order. create wraps
 * providers into a new factory. newFeaturedUserQueries builds the queries object from values the
 * caller has already resolved.
 */
package com.zenmelio.steller.data.db.user;

import android.database.sqlite.SQLiteDatabase;

import com.zenmelio.steller.data.db.feed.FeedQueries;
import com.zenmelio.steller.data.db.story.StoryQueries;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeaturedUserQueries_Factory implements Factory<FeaturedUserQueries> {
  private final Provider<SQLiteDatabase> databaseProvider;

  private final Provider<FeedQueries> feedQueriesProvider;

  private final Provider<StoryQueries> storyQueriesProvider;

  private final Provider<UserQueries> userQueriesProvider;

  public FeaturedUserQueries_Factory(
      Provider<SQLiteDatabase> databaseProvider,
      Provider<FeedQueries> feedQueriesProvider,
      Provider<StoryQueries> storyQueriesProvider,
      Provider<UserQueries> userQueriesProvider) {
    this.databaseProvider = databaseProvider;
    this.feedQueriesProvider = feedQueriesProvider;
    this.storyQueriesProvider = storyQueriesProvider;
    this.userQueriesProvider = userQueriesProvider;
  }

  @Override
  public FeaturedUserQueries get() {
    // Providers are resolved on every call and nothing is cached here, so whether the result is
    // shared depends on the providers' own bindings.
    return provideInstance(
        databaseProvider, feedQueriesProvider, storyQueriesProvider, userQueriesProvider);
  }

  public static FeaturedUserQueries provideInstance(
      Provider<SQLiteDatabase> databaseProvider,
      Provider<FeedQueries> feedQueriesProvider,
      Provider<StoryQueries> storyQueriesProvider,
      Provider<UserQueries> userQueriesProvider) {
    // Argument order must follow the constructor: database, feed queries, story queries, then user
    // queries. The database fills the parameter the constructor marks @UserDb.
    return new FeaturedUserQueries(
        databaseProvider.get(),
        feedQueriesProvider.get(),
        storyQueriesProvider.get(),
        userQueriesProvider.get());
  }

  public static FeaturedUserQueries_Factory create(
      Provider<SQLiteDatabase> databaseProvider,
      Provider<FeedQueries> feedQueriesProvider,
      Provider<StoryQueries> storyQueriesProvider,
      Provider<UserQueries> userQueriesProvider) {
    return new FeaturedUserQueries_Factory(
        databaseProvider, feedQueriesProvider, storyQueriesProvider, userQueriesProvider);
  }

  public static FeaturedUserQueries newFeaturedUserQueries(
      SQLiteDatabase database,
      FeedQueries feedQueries,
      StoryQueries storyQueries,
      UserQueries userQueries) {
    return new FeaturedUserQueries(database, feedQueries, storyQueries, userQueries);
  }
}
