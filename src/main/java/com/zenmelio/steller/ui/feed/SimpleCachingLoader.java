/*
 * Turns a function from FetchStrategy to a list observable into a Loader that does no paging. load
 * emits the cached list and then the list from API_WITH_FALLBACK, while refresh uses
 * API_WITH_FALLBACK alone. before and after each emit one empty list, so paging stops at once.
 */
package com.zenmelio.steller.ui.feed;

import com.zenmelio.common.data.model.CursorableList;
import com.zenmelio.common.data.service.FetchStrategy;
import com.zenmelio.common.feed.Loader;

import rx.Observable;
import rx.functions.Func1;

public class SimpleCachingLoader<T> implements Loader<T> {
    private final Func1<FetchStrategy, Observable<CursorableList<T>>> loader;

    public SimpleCachingLoader(Func1<FetchStrategy, Observable<CursorableList<T>>> loader) {
        this.loader = loader;
    }

    @Override
    public Observable<CursorableList<T>> load() {
        // Both loader.call invocations run now, when the observables are built. concatWith
        // subscribes to the second only after the cached one completes, and an error from the
        // cached one means the second is never subscribed.
        return loader.call(FetchStrategy.CACHED_ONLY)
                .concatWith(loader.call(FetchStrategy.API_WITH_FALLBACK));
    }

    @Override
    public Observable<CursorableList<T>> refresh() {
        return loader.call(FetchStrategy.API_WITH_FALLBACK);
    }

    @Override
    public Observable<CursorableList<T>> before(String before) {
        return Observable.just(CursorableList.<T>empty());
    }

    @Override
    public Observable<CursorableList<T>> after(String after) {
        return Observable.just(CursorableList.<T>empty());
    }
}
