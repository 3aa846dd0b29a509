/*
 * Builds CachePruner objects for Dagger by holding one javax.inject Provider per constructor
 * argument and pulling from each only when an instance is asked for. get hands off to the static
 * provideInstance, which calls get on every provider in constructor order and passes the results
 * straight to the CachePruner constructor. create is the static entry point that wraps a set of
 * providers in a new factory. Nothing is cached here, so each get call builds a new CachePruner
 * and asks every provider again.
 */
package com.zenmelio.steller.data.service.common;

import android.database.sqlite.SQLiteDatabase;

import com.zenmelio.steller.data.db.collection.CollectionQueries;
import com.zenmelio.steller.data.db.feed.FeedQueries;
import com.zenmelio.steller.data.db.story.StoryQueries;
import com.zenmelio.steller.data.db.template.TemplateQueries;
import com.zenmelio.steller.data.db.theme.ThemeQueries;
import com.zenmelio.steller.data.db.topic.TopicQueries;
import com.zenmelio.steller.data.db.user.FeaturedUserQueries;
import com.zenmelio.steller.data.db.user.UserQueries;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CachePruner_Factory implements Factory<CachePruner> {
  /**
   * Supplies the signed-in user's id as a boxed Long; it is read afresh on each get, so the value
   * used is whatever the provider returns at that moment.
   */
  private final Provider<Long> authUserIdProvider;

  private final Provider<SQLiteDatabase> databaseProvider;

  private final Provider<CollectionQueries> collectionQueriesProvider;

  private final Provider<FeaturedUserQueries> featuredUserQueriesProvider;

  private final Provider<FeedQueries> feedQueriesProvider;

  private final Provider<StoryQueries> storyQueriesProvider;

  private final Provider<TemplateQueries> templateQueriesProvider;

  private final Provider<ThemeQueries> themeQueriesProvider;

  private final Provider<TopicQueries> topicQueriesProvider;

  private final Provider<UserQueries> userQueriesProvider;

  /**
   * Only stores the providers and resolves none of them, so the factory can be made before the
   * objects behind the providers exist.
   */
  public CachePruner_Factory(
      Provider<Long> authUserIdProvider,
      Provider<SQLiteDatabase> databaseProvider,
      Provider<CollectionQueries> collectionQueriesProvider,
      Provider<FeaturedUserQueries> featuredUserQueriesProvider,
      Provider<FeedQueries> feedQueriesProvider,
      Provider<StoryQueries> storyQueriesProvider,
      Provider<TemplateQueries> templateQueriesProvider,
      Provider<ThemeQueries> themeQueriesProvider,
      Provider<TopicQueries> topicQueriesProvider,
      Provider<UserQueries> userQueriesProvider) {
    this.authUserIdProvider = authUserIdProvider;
    this.databaseProvider = databaseProvider;
    this.collectionQueriesProvider = collectionQueriesProvider;
    this.featuredUserQueriesProvider = featuredUserQueriesProvider;
    this.feedQueriesProvider = feedQueriesProvider;
    this.storyQueriesProvider = storyQueriesProvider;
    this.templateQueriesProvider = templateQueriesProvider;
    this.themeQueriesProvider = themeQueriesProvider;
    this.topicQueriesProvider = topicQueriesProvider;
    this.userQueriesProvider = userQueriesProvider;
  }

  @Override
  public CachePruner get() {
    // Goes through the static method so the factory and direct static callers share one
    // construction path.
    return provideInstance(
        authUserIdProvider, databaseProvider, collectionQueriesProvider, featuredUserQueriesProvider, feedQueriesProvider, storyQueriesProvider, templateQueriesProvider, themeQueriesProvider, topicQueriesProvider, userQueriesProvider);
  }

  public static CachePruner provideInstance(
      Provider<Long> authUserIdProvider,
      Provider<SQLiteDatabase> databaseProvider,
      Provider<CollectionQueries> collectionQueriesProvider,
      Provider<FeaturedUserQueries> featuredUserQueriesProvider,
      Provider<FeedQueries> feedQueriesProvider,
      Provider<StoryQueries> storyQueriesProvider,
      Provider<TemplateQueries> templateQueriesProvider,
      Provider<ThemeQueries> themeQueriesProvider,
      Provider<TopicQueries> topicQueriesProvider,
      Provider<UserQueries> userQueriesProvider) {
    // Providers are resolved one by one in parameter order, so an exception from one provider
    // stops construction before the later providers are called.
    return new CachePruner(
        authUserIdProvider.get(),
        databaseProvider.get(),
        collectionQueriesProvider.get(),
        featuredUserQueriesProvider.get(),
        feedQueriesProvider.get(),
        storyQueriesProvider.get(),
        templateQueriesProvider.get(),
        themeQueriesProvider.get(),
        topicQueriesProvider.get(),
        userQueriesProvider.get());
  }

  /**
   * Returns a new factory on every call; two calls with the same providers share nothing.
   */
  public static CachePruner_Factory create(
      Provider<Long> authUserIdProvider,
      Provider<SQLiteDatabase> databaseProvider,
      Provider<CollectionQueries> collectionQueriesProvider,
      Provider<FeaturedUserQueries> featuredUserQueriesProvider,
      Provider<FeedQueries> feedQueriesProvider,
      Provider<StoryQueries> storyQueriesProvider,
      Provider<TemplateQueries> templateQueriesProvider,
      Provider<ThemeQueries> themeQueriesProvider,
      Provider<TopicQueries> topicQueriesProvider,
      Provider<UserQueries> userQueriesProvider) {
    return new CachePruner_Factory(
        authUserIdProvider,
        databaseProvider,
        collectionQueriesProvider,
        featuredUserQueriesProvider,
        feedQueriesProvider,
        storyQueriesProvider,
        templateQueriesProvider,
        themeQueriesProvider,
        topicQueriesProvider,
        userQueriesProvider);
  }
}
