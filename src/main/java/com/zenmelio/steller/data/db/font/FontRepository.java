/*
 * Hands each FontQueries call to Transactions.observe together with the shared database and
 * returns the resulting rx Observable. Saves emit the Font objects that were passed in, which
 * upsert has already updated with their ids. The batch save flattens the collection into one
 * emission per font.
 */
package com.zenmelio.steller.data.db.font;

import android.database.sqlite.SQLiteDatabase;

import com.zenmelio.common.data.db.Transactions;
import com.zenmelio.steller.data.db.SharedDb;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class FontRepository {

    private final SQLiteDatabase database;
    private final FontQueries queries;

    @Inject
    public FontRepository(@SharedDb SQLiteDatabase database, FontQueries queries) {
        this.database = database;
        this.queries = queries;
    }

    public Observable<Font> get(String name) {
        return Transactions.observe(database, () -> queries.get(name));
    }

    public Observable<Font> save(Font font) {
        return Transactions.observe(database, () -> {
            // The same Font that was passed in is emitted, after save has set its id for a new
            // row.
            queries.save(font);
            return font;
        });
    }

    public Observable<Font> save(Collection<Font> fonts) {
        // An empty collection completes at once, emitting nothing and never reaching
        // Transactions.observe.
        if (fonts.isEmpty()) {
            return Observable.empty();
        }

        return Transactions.observe(database, () -> {
            queries.save(fonts);
            return fonts;
        })
                .flatMap(f -> Observable.from(f));
    }

    public Observable<Integer> delete(Collection<Long> ids) {
        return Transactions.observe(database, () -> queries.delete(ids));
    }

    public Observable<List<Font>> all() {
        return Transactions.observe(database, queries::all);
    }
}
