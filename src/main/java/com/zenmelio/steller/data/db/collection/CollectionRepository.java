/*
 * Persists and reads story collections in the user database, handing each query to
 * Transactions.observe so callers receive the result as an Observable. Writes go to
 * CollectionQueries, and once the written models are emitted, each one is announced on the
 * ChangeBus with the projection used to write it. Reads return models built with the requested
 * projection, and deletion reports the removed id rather than a model.
 */
package com.zenmelio.steller.data.db.collection;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.zenmelio.common.data.db.Repository;
import com.zenmelio.common.data.db.Transactions;
import com.zenmelio.common.data.model.CursorableList;
import com.zenmelio.common.rx.Observables;
import com.zenmelio.sqlite.model.Projection;
import com.zenmelio.steller.app.user.UserScope;
import com.zenmelio.steller.data.db.ChangeBus;
import com.zenmelio.steller.data.db.UserDb;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Repository implementation for story collections.
 */
@UserScope
public class CollectionRepository implements Repository<StoryCollection> {
    private final ChangeBus changeBus;
    private final SQLiteDatabase database;
    private final CollectionQueries queries;

    @Inject
    public CollectionRepository(ChangeBus changeBus, @UserDb SQLiteDatabase database,
            CollectionQueries queries) {
        this.changeBus = changeBus;
        this.database = database;
        this.queries = queries;
    }

    @Override
    public Observable<StoryCollection> save(final StoryCollection collection,
            final Projection<StoryCollection> projection) {
        // The change notice is attached with doOnNext, so it fires only if the lambda returns
        // without throwing and the model is emitted.
        return Transactions.observe(database, () -> {
            // Whether a row with this id already exists is looked up first and passed to upsert
            // along with the bound values, all within the same lambda.
            boolean include = queries.exists(collection.getId());
            ContentValues values = new ContentValues();
            projection.bind(values, collection);
            queries.upsert(collection.getId(), values, include);
            return collection;
        }).doOnNext(model -> changeBus.notify(model, projection));
    }

    /**
     * Endpoint lists are always written with COMPACT, so listeners are notified with COMPACT for
     * every model in the list's data.
     */
    @Override
    public Observable<CursorableList<StoryCollection>> save(String endpoint,
            CursorableList<StoryCollection> collections) {
        return Transactions.observe(database, () -> {
            queries.save(endpoint, collections, StoryCollectionProjections.COMPACT);
            return collections;
        }).doOnNext(models -> {
            for (StoryCollection model : models.getData()) changeBus
                    .notify(model, StoryCollectionProjections.COMPACT);
        });
    }

    @Override
    public <U extends Collection<StoryCollection>> Observable<U> save(U collection) {
        // An empty input completes at once without emitting, so no query runs and no notification
        // is sent.
        if (collection.isEmpty()) return Observable.empty();
        return Transactions.observe(database, () -> {
            queries.save(collection, StoryCollectionProjections.COMPACT);
            return collection;
        }).doOnNext(models -> {
            for (StoryCollection model : models) changeBus
                    .notify(model, StoryCollectionProjections.COMPACT);
        });
    }

    @Override
    public Observable<StoryCollection> get(long id, Projection<StoryCollection> projection) {
        return Transactions.observe(database, () -> queries.get(id, projection));
    }

    public Observable<List<StoryCollection>> findByUser(long id,
            Projection<StoryCollection> projection) {
        return Transactions.observe(database, () -> queries.findByUserId(id, projection));
    }

    @Override
    public Observable<CursorableList<StoryCollection>> findByEndpoint(String endpoint) {
        return Transactions.observe(database,
                () -> queries.findByEndpoint(endpoint, StoryCollectionProjections.COMPACT));
    }

    /**
     * The delete result from queries is emitted only to trigger the deletedCollection notice and
     * is then mapped to Void.
     */
    @Override
    public Observable<Void> delete(long id) {
        return Transactions.observe(database, () -> queries.delete(id))
                .doOnNext(deleted -> changeBus.deletedCollection(id))
                .map(Observables::toVoid);
    }
}
