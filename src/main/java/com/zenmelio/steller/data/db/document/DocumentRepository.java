/*
 * Exposes saving, lookup by name and deletion of Documents as Observables. Each method passes its
 * DocumentQueries call to Transactions.observe with the same user database, and the queries object
 * does the SQL.
 */
package com.zenmelio.steller.data.db.document;

import android.database.sqlite.SQLiteDatabase;

import com.zenmelio.common.data.db.Transactions;
import com.zenmelio.steller.app.user.UserScope;
import com.zenmelio.steller.data.db.UserDb;

import javax.inject.Inject;

import rx.Observable;

@UserScope
public class DocumentRepository {

    private final SQLiteDatabase database;
    private final DocumentQueries queries;

    @Inject
    public DocumentRepository(@UserDb SQLiteDatabase db, DocumentQueries queries) {
        database = db;
        this.queries = queries;
    }

    public Observable<Document> save(final Document model) {
        return Transactions.observe(database, () -> {
            queries.save(model);
            // The same model is emitted, carrying the new id when save inserted a row.
            return model;
        });
    }

    public Observable<Document> get(final String name) {
        // findByName yields null when no single row matches the name.
        return Transactions.observe(database, () -> queries.findByName(name));
    }

    public Observable<Void> delete(final String name) {
        return Transactions.observe(database, () -> {
            queries.delete(name);
            return null;
        });
    }
}
