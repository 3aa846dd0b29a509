/*
 * Builds ThemeQueries instances for Dagger from three providers: the user database, feed queries
 * and story queries. The get method asks each provider for a value at call time and passes the
 * three to the ThemeQueries constructor. create wraps providers into a factory, while
 * newThemeQueries builds directly from ready instances. Any reuse of instances is left to the
 * component that holds this factory.
 */
package com.zenmelio.steller.data.db.theme;

import android.database.sqlite.SQLiteDatabase;

import com.zenmelio.steller.data.db.feed.FeedQueries;
import com.zenmelio.steller.data.db.story.StoryQueries;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeQueries_Factory implements Factory<ThemeQueries> {
  private final Provider<SQLiteDatabase> databaseProvider;

  private final Provider<FeedQueries> feedQueriesProvider;

  private final Provider<StoryQueries> storyQueriesProvider;

  public ThemeQueries_Factory(
      Provider<SQLiteDatabase> databaseProvider,
      Provider<FeedQueries> feedQueriesProvider,
      Provider<StoryQueries> storyQueriesProvider) {
    this.databaseProvider = databaseProvider;
    this.feedQueriesProvider = feedQueriesProvider;
    this.storyQueriesProvider = storyQueriesProvider;
  }

  @Override
  public ThemeQueries get() {
    // Delegates to the static builder, so both paths resolve dependencies the same way.
    return provideInstance(databaseProvider, feedQueriesProvider, storyQueriesProvider);
  }

  public static ThemeQueries provideInstance(
      Provider<SQLiteDatabase> databaseProvider,
      Provider<FeedQueries> feedQueriesProvider,
      Provider<StoryQueries> storyQueriesProvider) {
    // Arguments follow the constructor order: database, feed queries, story queries.
    return new ThemeQueries(
        databaseProvider.get(), feedQueriesProvider.get(), storyQueriesProvider.get());
  }

  public static ThemeQueries_Factory create(
      Provider<SQLiteDatabase> databaseProvider,
      Provider<FeedQueries> feedQueriesProvider,
      Provider<StoryQueries> storyQueriesProvider) {
    return new ThemeQueries_Factory(databaseProvider, feedQueriesProvider, storyQueriesProvider);
  }

  public static ThemeQueries newThemeQueries(
      SQLiteDatabase database, FeedQueries feedQueries, StoryQueries storyQueries) {
    return new ThemeQueries(database, feedQueries, storyQueries);
  }
}
