/*
 * Turns a no-argument observable factory into a Loader. load and refresh both call the same
 * factory, so a refresh fetches exactly as the first load does. before and after emit one empty
 * list, so there is never a further page.
 */
package com.zenmelio.steller.ui.feed;

import com.zenmelio.common.data.model.CursorableList;
import com.zenmelio.common.feed.Loader;

import rx.Observable;
import rx.functions.Func0;

public class SimpleLoader<T> implements Loader<T> {
    private final Func0<Observable<CursorableList<T>>> loader;

    public SimpleLoader(Func0<Observable<CursorableList<T>>> loader) {
        this.loader = loader;
    }

    @Override
    public Observable<CursorableList<T>> load() {
        // Each call asks the factory for a new observable.
        return loader.call();
    }

    @Override
    public Observable<CursorableList<T>> refresh() {
        return loader.call();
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
