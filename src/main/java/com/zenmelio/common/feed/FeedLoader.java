/*
 * Adapts one cursor-taking Feed function to Loader. load concatenates a cache-only fetch with an
 * API-with-fallback fetch, so subscribers get the cached page first and the network page after it
 * completes; refresh skips the cache. before and after make the identical call, passing the id as
 * the cursor.
 */
package com.zenmelio.common.feed;

import com.zenmelio.common.data.model.CursorableList;
import com.zenmelio.common.data.service.FetchStrategy;

import rx.Observable;

public class FeedLoader<T> implements Loader<T> {
  private final Feed<T> feed;

  public interface Feed<T> {
    Observable<CursorableList<T>> load(String cursor, FetchStrategy strategy);
  }

  public FeedLoader(Feed<T> feed) {
    this.feed = feed;
  }

  @Override
  public Observable<CursorableList<T>> load() {
    return feed.load(null, FetchStrategy.CACHED_ONLY)
        .concatWith(feed.load(null, FetchStrategy.API_WITH_FALLBACK));
  }

  @Override
  public Observable<CursorableList<T>> refresh() {
    return feed.load(null, FetchStrategy.API_WITH_FALLBACK);
  }

  @Override
  public Observable<CursorableList<T>> before(String id) {
    return feed.load(id, FetchStrategy.API_WITH_FALLBACK);
  }

  @Override
  public Observable<CursorableList<T>> after(String id) {
    return feed.load(id, FetchStrategy.API_WITH_FALLBACK);
  }
}
