/*
 * Turns a query string into a feed loader: a new non-empty query installs a loader that fetches
 * results for it and calls onSearch, while an empty query clears the loader. The last query is
 * kept, so repeating it does nothing, and it is cleared on pause, so a non-null query after
 * resuming reloads.
 */
package com.zenmelio.steller.ui.feed.search;

import com.google.common.base.Objects;
import com.zenmelio.common.data.model.CursorableList;
import com.zenmelio.common.data.service.FetchStrategy;
import com.zenmelio.common.feed.FeedLoader;
import com.zenmelio.steller.ui.feed.FeedPresenter;

import rx.Observable;

public abstract class SearchPresenter<T> extends FeedPresenter<T> {
    private String query;

    public SearchPresenter(boolean refreshable) {
        super(refreshable);
    }

    public void onQuery(String query) {
        // Objects.equal handles null, so the first query, and the first one after onPause, both
        // pass this check.
        if (Objects.equal(this.query, query)) {
            return;
        }

        this.query = query;

        if (query.isEmpty()) {
            setLoader(null);
        } else {
            FeedLoader<T> loader = new FeedLoader<T>((cursor, strategy) ->
                    getLoader(query, cursor, strategy));

            setLoader(loader);
            onSearch();
        }
    }

    @Override
    protected void load() {
        if ((query == null) || query.isEmpty()) {
            setLoader(null);
        } else {
            FeedLoader<T> loader = new FeedLoader<>((cursor, strategy) ->
                    getLoader(query, cursor, strategy));

            setLoader(loader);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        query = null;
    }

    private Observable<CursorableList<T>> getLoader(String query, String cursor, FetchStrategy strategy) {
        // Cache-only fetches get an empty stream, so results come only from getQueryResults.
        return (strategy == FetchStrategy.CACHED_ONLY) ? Observable.empty() : getQueryResults(query, cursor);
    }

    protected abstract Observable<CursorableList<T>> getQueryResults(String query, String cursor);

    protected abstract void onSearch();
}
