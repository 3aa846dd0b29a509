/*
 * Repository for topics in the user database, built on TopicQueries. Each operation runs its query
 * inside Transactions.observe and returns an rx Observable. The save methods publish every saved
 * topic on the ChangeBus in doOnNext, that is, when the saved value is emitted. Saving by endpoint
 * and saving a collection always use TopicProjections.FULL, while saving one topic and getting by
 * id take the caller's projection.
 */
package com.zenmelio.steller.data.db.topic;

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
public class TopicRepository implements Repository<Topic> {

    private final ChangeBus changeBus;
    private final SQLiteDatabase database;
    private final TopicQueries queries;

    @Inject
    public TopicRepository(
            ChangeBus changeBus,
            @UserDb SQLiteDatabase database,
            TopicQueries queries) {
        this.changeBus = changeBus;
        this.database = database;
        this.queries = queries;
    }

    @Override
    public Observable<Topic> save(Topic topic, Projection<Topic> projection) {
        return Transactions.observe(database, () -> {
            final boolean exists = queries.exists(topic.getId());
            final ContentValues values = new ContentValues();
            // Only the columns the given projection binds are written, and the same projection is
            // passed to the ChangeBus.
            projection.bind(values, topic);
            queries.upsert(topic.getId(), values, exists);
            return topic;
        }).doOnNext(saved -> changeBus.notify(saved, projection));
    }

    @Override
    public Observable<CursorableList<Topic>> save(final String endpoint, final CursorableList<Topic> topics) {
        return Transactions.observe(database, () -> {
            queries.save(endpoint, topics, TopicProjections.FULL);
            return topics;
        }).doOnNext(saved -> {
            for (Topic topic : saved.getData()) {
                changeBus.notify(topic, TopicProjections.FULL);
            }
        });
    }

    @Override
    public <U extends Collection<Topic>> Observable<U> save(U topics) {
        // An empty collection returns an Observable that completes with no item, without opening a
        // transaction or sending notifications.
        if (topics.isEmpty()) {
            return Observable.empty();
        }
        return Transactions.observe(database, () -> {
            queries.save(topics, TopicProjections.FULL);
            return topics;
        }).doOnNext(saved -> {
            for (Topic topic : saved) {
                changeBus.notify(topic, TopicProjections.FULL);
            }
        });
    }

    @Override
    public Observable<Topic> get(long id, Projection<Topic> projection) {
        return Transactions.observe(database, () -> queries.get(id, projection));
    }

    @Override
    public Observable<CursorableList<Topic>> findByEndpoint(final String endpoint) {
        // TopicQueries yields null when no Feed is stored for the endpoint.
        return Transactions.observe(database, () -> queries.findByEndpoint(endpoint, TopicProjections.FULL));
    }

    @Override
    public Observable<Void> delete(long id) {
        // Whatever queries.delete returns is dropped by mapping it to Void.
        return Transactions.observe(database, () -> queries.delete(id)).map(Observables::toVoid);
    }

}
