/*
 * Exposes theme storage as rx Observables, running each operation inside Transactions.observe on
 * the user database. Reads and deletes delegate to ThemeQueries. The single-theme save binds the
 * caller's projection and upserts the row itself, while the list and collection saves go through
 * ThemeQueries with the FULL projection, so those also write attached example stories.
 */
package com.zenmelio.steller.data.db.theme;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.zenmelio.common.data.db.Repository;
import com.zenmelio.common.data.db.Transactions;
import com.zenmelio.common.data.model.CursorableList;
import com.zenmelio.common.rx.Observables;
import com.zenmelio.sqlite.model.Projection;
import com.zenmelio.steller.app.user.UserScope;
import com.zenmelio.steller.data.db.UserDb;

import java.util.Collection;

import javax.inject.Inject;

import rx.Observable;

@UserScope
public class ThemeRepository implements Repository<Theme> {
    private final SQLiteDatabase database;
    private final ThemeQueries queries;

    @Inject
    public ThemeRepository(@UserDb SQLiteDatabase database, ThemeQueries queries) {
        this.database = database;
        this.queries = queries;
    }

    @Override
    public Observable<Theme> save(Theme model, Projection<Theme> projection) {
        return Transactions.observe(database, () -> {
            // The existence check runs in the same transaction as the upsert, so insert versus
            // update is decided on the state being written. This path stores only the row and does
            // not write the example story.
            boolean exists = queries.exists(model.getId());
            ContentValues values = new ContentValues();
            projection.bind(values, model);
            queries.upsert(model.getId(), values, exists);
            return model;
        });
    }

    @Override
    public Observable<CursorableList<Theme>> save(String endpoint, CursorableList<Theme> list) {
        return Transactions.observe(database, () -> {
            queries.save(endpoint, list, ThemeProjections.FULL);
            return list;
        });
    }

    @Override
    public <U extends Collection<Theme>> Observable<U> save(U collection) {
        // An empty collection completes without emitting and without opening a transaction.
        if (collection.isEmpty()) {
            return Observable.empty();
        }
        return Transactions.observe(database, () -> {
            queries.save(collection, ThemeProjections.FULL);
            return collection;
        });
    }

    @Override
    public Observable<Theme> get(long id, Projection<Theme> projection) {
        return Transactions.observe(database, () ->
                queries.get(id, projection));
    }

    @Override
    public Observable<CursorableList<Theme>> findByEndpoint(String endpoint) {
        return Transactions.observe(database, () ->
                queries.findByEndpoint(endpoint, ThemeProjections.FULL));
    }

    @Override
    public Observable<Void> delete(long id) {
        // The delete result is replaced by a Void emission, so callers see only completion or an
        // error.
        return Transactions.observe(database, () -> queries.delete(id))
                .map(Observables::toVoid);
    }
}
