/*
 * Exposes featured user storage as rx Observables, handing each piece of work to
 * Transactions.observe along with the user database and a callable that calls FeaturedUserQueries.
 * The single-item save writes only the featured row, through exists and upsert. The collection
 * save and the endpoint save go through FeaturedUserQueries.save, which also writes linked users
 * and stories, and both use the FULL projection.
 */
package com.zenmelio.steller.data.db.user;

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
public class FeaturedUserRepository implements Repository<FeaturedUser> {

    private final SQLiteDatabase database;
    private final FeaturedUserQueries queries;

    @Inject
    public FeaturedUserRepository(@UserDb SQLiteDatabase database,
                                  FeaturedUserQueries queries) {
        this.database = database;
        this.queries = queries;
    }

    @Override
    public Observable<FeaturedUser> save(final FeaturedUser featuredUser,
                                         final Projection<FeaturedUser> projection) {
        return Transactions.observe(database, () -> {
            // The row is checked before binding so that upsert is told whether a row with this id
            // already exists.
            boolean exists = queries.exists(featuredUser.getId());
            ContentValues contentValues = new ContentValues();
            // Only the columns of the given projection are bound, and linked User and Story
            // objects are not written by this method.
            projection.bind(contentValues, featuredUser);
            queries.upsert(featuredUser.getId(), contentValues, exists);
            return featuredUser;
            }
        );
    }

    @Override
    public Observable<FeaturedUser> get(final long id, final Projection<FeaturedUser> projection) {
        return Transactions.observe(database, () -> queries.get(id, projection));
    }

    @Override
    public Observable<CursorableList<FeaturedUser>> save(final String endpoint, final CursorableList<FeaturedUser> data) {
        return Transactions.observe(database, () -> {
            queries.save(endpoint, data, FeaturedUserProjections.FULL);
            return data;
            }
        );
    }

    @Override
    public <U extends Collection<FeaturedUser>> Observable<U> save(final U data) {
        if (data.isEmpty()) {
            // An empty collection yields an Observable that completes without emitting anything
            // and never reaches the database.
            return Observable.empty();
        }
        return Transactions.observe(database, () -> {
            queries.save(data, FeaturedUserProjections.FULL);
            return data;
            }
        );
    }

    @Override
    public Observable<CursorableList<FeaturedUser>> findByEndpoint(final String endpoint) {
        return Transactions.observe(database, () -> queries.findByEndpoint(endpoint, FeaturedUserProjections.FULL));
    }

    @Override
    public Observable<Void> delete(final long id) {
        // The delete result is dropped and replaced by a Void item through Observables.toVoid.
        return Transactions.observe(database, () -> queries.delete(id))
                .map(Observables::toVoid);
    }
}
