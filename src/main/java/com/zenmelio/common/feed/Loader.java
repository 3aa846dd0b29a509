/*
 * Exposes a feed's pages as observables: an initial load, a refresh, and pages before or after a
 * cursor id.
 */
package com.zenmelio.common.feed;

import com.zenmelio.common.data.model.CursorableList;

import rx.Observable;

public interface Loader<T> {
  Observable<CursorableList<T>> load();
  Observable<CursorableList<T>> refresh();
  Observable<CursorableList<T>> before(String id);
  Observable<CursorableList<T>> after(String id);
}
