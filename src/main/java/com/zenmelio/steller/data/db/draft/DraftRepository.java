/*
 * Exposes draft reads and writes as Observables, each running one DraftQueries call through
 * Transactions.observe on the injected draft database. Writes then report through ChangeBus: save
 * announces persistent drafts with the full projection, and delete announces the id only when a
 * row was removed.
 */
package com.zenmelio.steller.data.db.draft;

import android.database.sqlite.SQLiteDatabase;

import com.zenmelio.common.data.db.Transactions;
import com.zenmelio.sqlite.model.Projection;
import com.zenmelio.steller.app.user.UserScope;
import com.zenmelio.steller.data.db.ChangeBus;
import com.zenmelio.steller.data.db.DraftDb;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;

/**
 * Draft table queries.
 */
@UserScope
public class DraftRepository {

    private final ChangeBus changeBus;
    private final SQLiteDatabase database;
    private final DraftQueries queries;

    @Inject
    public DraftRepository(ChangeBus changeBus, @DraftDb SQLiteDatabase database,
                           DraftQueries queries) {
        this.changeBus = changeBus;
        this.database = database;
        this.queries = queries;
    }

    /**
     * All drafts where {@link Draft#ephemeral} flag is true.
     */
    public Observable<List<Draft>> ephemeral() {
        return Transactions.observe(database, queries::ephemeral);
    }

    /**
     * All drafts where {@link Draft#ephemeral} flag is false.
     */
    public Observable<List<Draft>> persistent() {
        return Transactions.observe(database, queries::persistent);
    }

    public Observable<Draft> get(long id, Projection<Draft> projection) {
        return Transactions.observe(database, () -> queries.get(id, projection));
    }

    /**
     * An empty collection returns an empty set at once without touching the database, so callers
     * need not guard against it.
     */
    public Observable<Set<Long>> getExistingIds(Collection<Long> ids) {
        if (ids.isEmpty())
            return Observable.just(Collections.emptySet());

        return Transactions.observe(database, () -> queries.getExistingIds(ids));
    }

    public Observable<Draft> save(Draft draft) {
        // The lambda hands back the same draft object it saved, so the emitted value is the
        // caller's instance.
        return Transactions.observe(database, () -> {
            queries.save(draft);
            return draft;
        })
                .doOnNext(d -> {
                    // Ephemeral drafts are saved but never announced on the change bus.
                    if (!draft.isEphemeral())
                        changeBus.notify(d, DraftProjections.FULL);
                });
    }

    public Observable<Boolean> delete(long id) {
        return Transactions.observe(database, () -> queries.delete(id))
                .doOnNext(deleted -> {
                    // A false result means no row matched the id, so nothing is announced.
                    if (deleted)
                        changeBus.deletedDraft(id);
                });
    }
}
