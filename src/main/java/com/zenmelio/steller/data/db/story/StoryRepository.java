/*
 * Stores and reads stories in the per-user SQLite database, handing the SQL to StoryQueries and
 * running each piece of work through Transactions.observe so callers get an rx Observable. Each
 * write path then reports what it wrote to the ChangeBus, and delete reports the removed id. Reads
 * publish nothing, and the keyed and bulk saves always write with the COMPACT projection.
 */
package com.zenmelio.steller.data.db.story;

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
public class StoryRepository implements Repository<Story> {

    private final ChangeBus changeBus;
    private final SQLiteDatabase database;
    private final StoryQueries queries;

    @Inject
    public StoryRepository(ChangeBus changeBus,
                           @UserDb SQLiteDatabase database,
                           StoryQueries queries) {
        this.changeBus = changeBus;
        this.database = database;
        this.queries = queries;
    }

    @Override
    public Observable<Story> save(Story value, Projection<Story> projection) {
        // The change notice is chained with doOnNext, so it fires only when the block emits the
        // story and not when the block throws.
        return Transactions.<Story>observe(database, () -> {
            // Checked before binding so that upsert is told whether a row with this id is already
            // present; the check and the write run in the same block.
            boolean update = queries.exists(value.getId());
            ContentValues values = new ContentValues();
            projection.bind(values, value);
            queries.upsert(value.getId(), values, update);
            return value;
        }).doOnNext(story -> changeBus.notify(story, projection));
    }

    @Override
    public Observable<CursorableList<Story>> save(String key,
                                                  CursorableList<Story> value) {
        return Transactions.<CursorableList<Story>>observe(database, () -> {
            // After the write, every story in the list is announced with COMPACT, the projection
            // it was actually saved with.
            queries.save(key, value, StoryProjections.COMPACT);
            return value;
        }).doOnNext(result -> {
            for (Story story : result.getData()) {
                changeBus.notify(story, StoryProjections.COMPACT);
            }
        });
    }

    @Override
    public <U extends Collection<Story>> Observable<U> save(U stories) {
        // An empty collection touches neither the database nor the ChangeBus, and the returned
        // Observable completes without emitting anything.
        if (stories.isEmpty()) {
            return Observable.empty();
        }

        return Transactions.<U>observe(database, () -> {
            queries.save(stories, StoryProjections.COMPACT);
            return stories;
        }).doOnNext(result -> {
            for (Story story : result) {
                changeBus.notify(story, StoryProjections.COMPACT);
            }
        });
    }

    @Override
    public Observable<Story> get(long id, Projection<Story> projection) {
        return Transactions.observe(database, () ->
            queries.get(id, projection)
        );
    }

    @Override
    public Observable<CursorableList<Story>> findByEndpoint(String endpoint) {
        return Transactions.observe(database, () ->
            queries.findByEndpoint(endpoint, StoryProjections.COMPACT)
        );
    }

    @Override
    public Observable<Void> delete(long id) {
        // deletedStory is sent for any emitted result, whether queries.delete returned true or
        // false; the Boolean is then mapped to Void.
        return Transactions.observe(database, () ->
            queries.delete(id)
        ).doOnNext(b ->
            changeBus.deletedStory(id)
        ).map(aBoolean ->
            Observables.toVoid(aBoolean)
        );
    }
}
