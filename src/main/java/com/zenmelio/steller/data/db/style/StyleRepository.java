/*
 * Stores Style records in the user's SQLite database and returns each read, write and delete as an
 * rx Observable, with the StyleQueries call wrapped by Transactions.observe. Every save returns
 * the data it was given. Once that data is emitted, each saved style is published on the ChangeBus
 * together with the projection that wrote it, so listeners hear about the change. Delete publishes
 * nothing.
 */
package com.zenmelio.steller.data.db.style;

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

import javax.inject.Inject;

import rx.Observable;

@UserScope
public class StyleRepository implements Repository<Style> {
    private final ChangeBus changeBus;
    private final SQLiteDatabase database;
    private final StyleQueries queries;

    @Inject
    public StyleRepository(ChangeBus changeBus,
                           @UserDb SQLiteDatabase database,
                           StyleQueries queries) {
        this.changeBus = changeBus;
        this.database = database;
        this.queries = queries;
    }

    @Override
    public Observable<Style> get(final long id, final Projection<Style> projection) {
        return Transactions.observe(database, () -> queries.get(id, projection));
    }

    @Override
    public Observable<Style> save(Style data, final Projection<Style> projection) {
        // The notification runs in doOnNext, after the query lambda has returned. Listeners
        // therefore hear about a style only once the write has emitted, and a write that errors
        // notifies no one.
        return Transactions.observe(database, () -> {
            // The existence check is done before binding, and its result goes to upsert so it
            // knows whether a row with this id is already there.
            boolean exists = queries.exists(data.getId());
            ContentValues values = new ContentValues();
            // The projection decides which fields of data are copied into the values that get
            // written.
            projection.bind(values, data);
            queries.upsert(data.getId(), values, exists);
            return data;
        }).doOnNext(style -> changeBus.notify(style, projection));
    }

    @Override
    public Observable<CursorableList<Style>> findByEndpoint(final String endpoint) {
        // Endpoint lists are always read with the FULL projection, which matches how the endpoint
        // save below writes them.
        return Transactions.observe(database, () -> queries.findByEndpoint(endpoint, StyleProjections.FULL));
    }

    @Override
    public Observable<CursorableList<Style>> save(final String endpoint,
                                                            CursorableList<Style> data) {
        return Transactions.observe(database, () -> {
            queries.save(endpoint, data, StyleProjections.FULL);
            return data;
        }).doOnNext(styles -> {
            // Each style in the list is notified on its own with FULL, since FULL is the
            // projection the list was written with.
            for (Style style : styles.getData()) {
                changeBus.notify(style, StyleProjections.FULL);
            }
        });
    }

    @Override
    public <U extends Collection<Style>> Observable<U> save(U data) {
        // An empty collection returns an Observable that completes without emitting. No query runs
        // and no change is published, so callers waiting for onNext get nothing.
        if (data.isEmpty()) return Observable.empty();
        return Transactions.observe(database, () -> {
            queries.save(data, StyleProjections.FULL);
            return data;
        }).doOnNext(styles -> {
            for (Style style : styles) {
                changeBus.notify(style, StyleProjections.FULL);
            }
        });
    }

    @Override
    public Observable<Void> delete(final long id) {
        // The delete result is mapped to Void, so subscribers get a signal that the delete ran
        // rather than the query's own return value.
        return Transactions.observe(database, () -> queries.delete(id))
                .map(Observables::toVoid);
    }
}
