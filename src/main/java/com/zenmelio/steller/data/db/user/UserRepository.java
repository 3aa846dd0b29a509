/*
 * Reads, writes and deletes User rows through UserQueries, running each database action inside
 * Transactions.observe on the injected user database and handing callers an rx Observable of the
 * result. Only the three save methods notify the ChangeBus, from doOnNext, so a notification goes
 * out only after the write's block has emitted. Each notification passes a user with the
 * projection used to write it. The bulk and endpoint saves always write and notify with
 * UserProjections.COMPACT.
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
import com.zenmelio.steller.data.db.ChangeBus;
import com.zenmelio.steller.data.db.UserDb;

import java.util.Collection;

import javax.inject.Inject;

import rx.Observable;

@UserScope
public class UserRepository implements Repository<User> {

    private final ChangeBus changeBus;

    private final SQLiteDatabase database;

    private final UserQueries queries;

    @Inject
    public UserRepository(ChangeBus changeBus,
                          @UserDb SQLiteDatabase database,
                          UserQueries queries) {
        this.changeBus = changeBus;
        this.database = database;
        this.queries = queries;
    }

    @Override
    public Observable<User> get(long id, Projection<User> projection) {
        return Transactions.observe(database, () -> queries.get(id, projection));
    }

    @Override
    public Observable<User> save(User user, Projection<User> projection) {
        return Transactions.observe(database, () -> {
            // Existence is checked inside the same observed block as the upsert, so queries.upsert
            // is told whether the row is already there.
            boolean exists = queries.exists(user.getId());
            ContentValues values = new ContentValues();
            // The caller's projection copies the user's fields into values, and the same
            // projection object is later handed to changeBus.notify.
            projection.bind(values, user);
            queries.upsert(user.getId(), values, exists);
            // Emits the caller's own User object, not a row read back from the database.
            return user;
        })
        .doOnNext(user1 -> changeBus.notify(user1, projection));
    }

    @Override
    public Observable<CursorableList<User>> save(String endpoint, CursorableList<User> users) {
        return Transactions.observe(database, () -> {
            queries.save(endpoint, users, UserProjections.COMPACT);
            return users;
        })
                .doOnNext(savedUsers -> {
                    // Sends one notification per user in the saved list, in list order, each with
                    // the COMPACT projection.
                    for (User user : savedUsers.getData()) {
                        changeBus.notify(user, UserProjections.COMPACT);
                    }
                });
    }

    @Override
    public <U extends Collection<User>> Observable<U> save(U users) {
        // An empty collection never reaches the database. Subscribers get completion with no item,
        // rather than the empty collection.
        if (users.isEmpty()) {
            return Observable.empty();
        }
        return Transactions.observe(database, () -> {
            queries.save(users, UserProjections.COMPACT);
            return users;
        })
                .doOnNext(savedUsers -> {
                    for (User user : savedUsers) {
                        changeBus.notify(user, UserProjections.COMPACT);
                    }
                });
    }

    @Override
    public Observable<CursorableList<User>> findByEndpoint(String endpoint) {
        return Transactions.observe(database, () -> queries.findByEndpoint(endpoint, UserProjections.COMPACT));
    }

    @Override
    public Observable<Void> delete(long id) {
        // Whatever queries.delete returns is discarded by Observables::toVoid, so callers learn
        // only that the delete finished.
        return Transactions.observe(database, () -> queries.delete(id))
                .map(Observables::toVoid);
    }
}
