package com.zenmelio.common.data.db;

import com.zenmelio.common.data.model.CursorableList;
import com.zenmelio.sqlite.model.Projection;

import java.util.Collection;

import rx.Observable;

/**
 * Basic data storage methods for entities.
 */
public interface Repository<T> {

    Observable<T> get(long id, Projection<T> projection);

    <U extends Collection<T>> Observable<U> save(U collection);

    /**
     * Unlike the collection overload, the single-model save is given the projection that decides
     * which columns are stored.
     */
    Observable<T> save(T model, Projection<T> projection);

    /**
     * Saves a list of results under the given query.
     *
     * @param query    The query
     * @param response The results to save
     * @return The saved results
     */
    Observable<CursorableList<T>> save(String query, CursorableList<T> response);

    Observable<CursorableList<T>> findByEndpoint(String endpoint);

    Observable<Void> delete(long id);

}
