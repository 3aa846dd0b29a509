/*
 * Applies a fetch strategy to a stream of single items or cursorable lists, using a repository as
 * the local cache. Cached-only ignores the upstream and reads the repository. Otherwise each
 * upstream result is saved; a failed save is logged and the unsaved value passes on. An
 * IOException from the upstream switches to the repository read.
 */
package com.zenmelio.common.data.service;

import com.zenmelio.common.data.db.Repository;
import com.zenmelio.common.data.model.CursorableList;
import com.zenmelio.sqlite.model.Projection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;

public class ModelCache<T> {

    private static final Logger logger =
        LoggerFactory.getLogger(ModelCache.class);

    private final Repository<T> repository;

    public ModelCache(Repository<T> repository) {
        this.repository = repository;
    }

    public Observable.Transformer<T, T> process(
            final long id,
            final Projection<T> projection,
            final FetchStrategy strategy) {
        if (strategy == FetchStrategy.CACHED_ONLY) {
            // The upstream observable is dropped, so this transformer never subscribes to it.
            return observable -> repository.get(id, projection);
        } else {
            return observable -> observable
                .flatMap(item -> repository.save(item, projection)
                    .onErrorReturn(e -> {
                        logger.warn("Failed saving item to local cache", e);
                        return item;
                    })
                )
                .compose(Fallback.fallback(() -> repository.get(id, projection)));
        }
    }

    public Observable.Transformer<CursorableList<T>, CursorableList<T>>
            process(final String endpoint, final FetchStrategy strategy) {
        if (strategy == FetchStrategy.CACHED_ONLY) {
            return observable -> repository.findByEndpoint(endpoint);
        } else {
            return observable -> observable
                .flatMap(list -> repository.save(endpoint, list)
                    .onErrorReturn(e -> {
                        logger.warn("Failed saving items to local cache", e);
                        return list;
                    })
                )
                .compose(Fallback.fallback(() -> repository.findByEndpoint(endpoint)));
        }
    }
}
