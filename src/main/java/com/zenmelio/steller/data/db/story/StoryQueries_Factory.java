/*
 * Builds StoryQueries for Dagger. It holds one Provider per constructor argument, and on each get
 * it asks every provider for a value and passes the values to the constructor. The factory stores
 * no instance, so each get constructs a new StoryQueries. create wraps a set of providers in a
 * factory. provideInstance builds directly from providers, and newStoryQueries builds from values
 * that are already resolved.
 */
package com.zenmelio.steller.data.db.story;

import android.database.sqlite.SQLiteDatabase;

import com.zenmelio.steller.data.db.collection.CollectionQueries;
import com.zenmelio.steller.data.db.feed.FeedQueries;
import com.zenmelio.steller.data.db.style.StyleQueries;
import com.zenmelio.steller.data.db.topic.TopicQueries;
import com.zenmelio.steller.data.db.user.UserQueries;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoryQueries_Factory  implements Factory<StoryQueries> {
  /**
   * One provider per StoryQueries constructor parameter; each is read only when an instance is
   * built, not when the factory is created.
   */
  private final Provider<SQLiteDatabase> databaseProvider;
  private final Provider<FeedQueries> feedQueriesProvider;
  private final Provider<UserQueries> userQueriesProvider;
  private final Provider<TopicQueries> topicQueriesProvider;
  private final Provider<CollectionQueries> collectionQueriesProvider;
  private final Provider<StyleQueries> styleQueriesProvider;

  public StoryQueries_Factory(Provider<SQLiteDatabase> databaseProvider, Provider<FeedQueries> feedQueriesProvider, Provider<UserQueries> userQueriesProvider, Provider<TopicQueries> topicQueriesProvider, Provider<CollectionQueries> collectionQueriesProvider, Provider<StyleQueries> styleQueriesProvider) {  
    this.databaseProvider = databaseProvider;
    this.feedQueriesProvider = feedQueriesProvider;
    this.userQueriesProvider = userQueriesProvider;
    this.topicQueriesProvider = topicQueriesProvider;
    this.collectionQueriesProvider = collectionQueriesProvider;
    this.styleQueriesProvider = styleQueriesProvider;
  }

  @Override
  public StoryQueries get() {  
    // Delegates to the static builder so get and direct callers construct instances the same way.
    return provideInstance(
        databaseProvider, feedQueriesProvider, userQueriesProvider, topicQueriesProvider, collectionQueriesProvider, styleQueriesProvider);
  }

  public static StoryQueries provideInstance(Provider<SQLiteDatabase> databaseProvider, Provider<FeedQueries> feedQueriesProvider, Provider<UserQueries> userQueriesProvider, Provider<TopicQueries> topicQueriesProvider, Provider<CollectionQueries> collectionQueriesProvider, Provider<StyleQueries> styleQueriesProvider) {  
    // The values are passed in the constructor's parameter order: database, feed, user, topic,
    // collection, style. This differs from the order in which the constructor assigns its fields,
    // so a reordering must follow the parameter list.
    return new StoryQueries(
        databaseProvider.get(), feedQueriesProvider.get(), userQueriesProvider.get(), topicQueriesProvider.get(), collectionQueriesProvider.get(), styleQueriesProvider.get());
  }

  public static StoryQueries_Factory create(Provider<SQLiteDatabase> databaseProvider, Provider<FeedQueries> feedQueriesProvider, Provider<UserQueries> userQueriesProvider, Provider<TopicQueries> topicQueriesProvider, Provider<CollectionQueries> collectionQueriesProvider, Provider<StyleQueries> styleQueriesProvider) {  
    return new StoryQueries_Factory(databaseProvider, feedQueriesProvider, userQueriesProvider, topicQueriesProvider, collectionQueriesProvider, styleQueriesProvider);
  }

  /**
   * Takes ready values instead of providers, for callers that have already resolved every
   * dependency.
   */
  public static StoryQueries newStoryQueries(SQLiteDatabase database, FeedQueries feedQueries, UserQueries userQueries, TopicQueries topicQueries, CollectionQueries collectionQueries, StyleQueries styleQueries) {
    return new StoryQueries(
        database, feedQueries, userQueries, topicQueries, collectionQueries, styleQueries);
  }
}
