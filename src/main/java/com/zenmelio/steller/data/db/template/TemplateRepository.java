/*
 * Exposes templates as RxJava Observables backed by the user database. Each operation wraps a
 * TemplateQueries call in Transactions.observe on the same database and emits the call's result.
 * Single saves take a caller-supplied projection, while feed and bulk saves always use
 * TemplateProjections.FULL.
 */
package com.zenmelio.steller.data.db.template;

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

/**
 * Repository for persisting templates locally.
 */
@UserScope
public class TemplateRepository implements Repository<Template> {

    private final SQLiteDatabase database;
    private final TemplateQueries queries;

    @Inject
    public TemplateRepository(@UserDb SQLiteDatabase database,
                              TemplateQueries queries) {
        this.database = database;
        this.queries = queries;
    }

    /**
     * Saves a single template.
     */
    @Override
    public Observable<Template> save(final Template model, final Projection<Template> projection) {
        return Transactions.observe(database, () -> {
            // The existence check comes before the upsert so the upsert knows whether to insert or
            // update the row with this id.
            final boolean exits = queries.exists(model.getId());

            final ContentValues values = new ContentValues();
            projection.bind(values, model);
            queries.upsert(model.getId(), values, exits);

            return model;
        });
    }

    /**
     * Saves a feed.
     */
    @Override
    public Observable<CursorableList<Template>> save(final String endpoint,
                                                      final CursorableList<Template> feed) {
        return Transactions.observe(database, () -> {
            // This call stores the templates first and then records their ids and cursor under the
            // endpoint.
            queries.save(endpoint, feed, TemplateProjections.FULL);
            return feed;
        });
    }

    /**
     * Saves multiple templates at once.
     */
    @Override
    public <U extends Collection<Template>> Observable<U> save(final U models) {
        // An empty collection completes at once without touching the database, so subscribers
        // receive no item.
        if (models.isEmpty()) return Observable.empty();
        return Transactions.observe(database, () -> {
            queries.save(models, TemplateProjections.FULL);
            return models;
        });
    }

    /**
     * Get a single template.
     */
    @Override
    public Observable<Template> get(final long id, final Projection<Template> projection) {
        return Transactions.observe(database, () -> queries.get(id, projection));
    }

    @Override
    public Observable<CursorableList<Template>> findByEndpoint(final String endpoint) {
        // When no feed is stored for the endpoint, TemplateQueries returns null rather than an
        // empty list.
        return Transactions.observe(database, () -> queries.findByEndpoint(endpoint, TemplateProjections.FULL));
    }

    /**
     * Delete a template.
     */
    @Override
    public Observable<Void> delete(final long id) {
        // Mapping through Observables::toVoid hides the delete result, so callers see only that
        // the delete ran.
        return Transactions.observe(database, () -> queries.delete(id))
                .map(Observables::toVoid);
    }

}
