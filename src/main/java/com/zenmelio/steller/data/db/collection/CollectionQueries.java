/*
 * Reads and writes story collections in the user database. Each collection is paired with its
 * owner's compact user record, and each endpoint has a feed row that records which collection ids
 * it returned and its paging cursor. Lookups load collection rows, then join attaches users from
 * UserQueries: lists drop any collection whose user is not found, and get returns null for one.
 * Saving writes the collections, then their users, and for endpoint saves also the feed's id list
 * and cursor, so findByEndpoint can later rebuild the same page.
 */
package com.zenmelio.steller.data.db.collection;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenmelio.common.data.db.BaseQueries;
import com.zenmelio.common.data.db.Conditions;
import com.zenmelio.common.data.model.CursorableList;
import com.zenmelio.common.utils.Longs;
import com.zenmelio.sqlite.model.Projection;
import com.zenmelio.steller.app.user.UserScope;
import com.zenmelio.steller.data.db.Tables;
import com.zenmelio.steller.data.db.UserDb;
import com.zenmelio.steller.data.db.feed.Feed;
import com.zenmelio.steller.data.db.feed.FeedQueries;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.data.db.user.UserProjections;
import com.zenmelio.steller.data.db.user.UserQueries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

@UserScope
public class CollectionQueries extends BaseQueries<StoryCollection> {

    private final FeedQueries feedQueries;
    private final UserQueries userQueries;

    @Inject
    public CollectionQueries(@UserDb SQLiteDatabase db, FeedQueries feedQueries,
            UserQueries userQueries) {
        super(db, Tables.COLLECTION.getName(), "id");
        this.feedQueries = feedQueries;
        this.userQueries = userQueries;
    }

    public CursorableList<StoryCollection> findByEndpoint(String endpoint,
            Projection<StoryCollection> proj) {
        // Null means the endpoint has no feed row, which callers can tell apart from an empty
        // page.
        Feed feed = feedQueries.findByEndpoint(endpoint);
        if (feed == null) {
            return null;
        }
        // Ids are stored as comma-separated text: "3,7,9" becomes 3, 7 and 9, which are then
        // loaded by id. The before and after cursor values come from the feed row, not from the
        // collections.
        List<StoryCollection> collections =
                findByIds(Longs.parseCommaSeparatedList(feed.getIds()), proj);
        return new CursorableList<>(collections,
                new CursorableList.Cursor(feed.getBefore(), feed.getAfter()));
    }

    /**
     * Loads every row whose userId matches. The list join then removes collections whose user is
     * missing, so the result can be shorter than the row count.
     */
    public List<StoryCollection> findByUserId(long userId, Projection<StoryCollection> proj) {
        List<StoryCollection> collections = null;
        Cursor cursor = database.query(
                Tables.COLLECTION.getName(),
                proj.getColumns(),
                Conditions.eq("userId", userId),
                null, null, null, null);
        try {
            // The row count sizes the list up front.
            collections = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                collections.add(proj.toModel(cursor));
            }
            join(collections);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return collections;
    }

    @Override
    public StoryCollection get(long id, Projection<StoryCollection> proj) {
        StoryCollection collection = super.get(id, proj);
        if (collection != null) {
            join(collection);
            // A collection whose owner is missing from the user table is treated as absent.
            if (collection.getUser() == null) {
                return null;
            }
        }
        return collection;
    }

    @Override
    public void save(StoryCollection collection, Projection<StoryCollection> proj) {
        super.save(collection, proj);
        // The owner is written with the compact user projection after the collection row.
        userQueries.save(collection.getUser(), UserProjections.COMPACT);
    }

    @Override
    public void save(Collection<StoryCollection> collections, Projection<StoryCollection> proj) {
        super.save(collections, proj);
        // Keying by user id means a user who owns several collections is saved once. When ids
        // repeat, the user object from the last collection wins.
        Map<Long, User> users = new HashMap<>(collections.size());
        for (StoryCollection collection : collections) {
            users.put(collection.getUserId(), collection.getUser());
        }
        userQueries.save(users.values(), UserProjections.COMPACT);
    }

    public void save(String endpoint, CursorableList<StoryCollection> collections,
            Projection<StoryCollection> proj) {
        // Collections and their users are written first. Then the ids, in page order, go to the
        // feed with the page cursor.
        save(collections.getData(), proj);
        List<Long> ids = new ArrayList<>(collections.getData().size());
        for (StoryCollection collection : collections.getData()) {
            ids.add(collection.getId());
        }
        feedQueries.save(endpoint, ids, collections.getSafeCursor());
    }

    /**
     * Unlike the list join, this keeps the collection when no user is found and leaves its current
     * user unchanged; get checks for that case afterwards.
     */
    public void join(StoryCollection collection) {
        User user = userQueries.get(collection.getUserId(), UserProjections.COMPACT);
        if (user != null) {
            collection.setUser(user);
        }
    }

    @Override
    public void join(List<StoryCollection> collections) {
        // Collecting the ids in a set removes duplicates, so all owners come back from one batched
        // findByIdsMap call.
        Set<Long> userIds = new HashSet<>(collections.size());
        for (StoryCollection collection : collections) {
            userIds.add(collection.getUserId());
        }
        Map<Long, User> users = userQueries.findByIdsMap(userIds, UserProjections.COMPACT);
        Iterator<StoryCollection> collectionIter = collections.iterator();
        while (collectionIter.hasNext()) {
            StoryCollection collection = collectionIter.next();
            User user = users.get(collection.getUserId());
            if (user != null) {
                collection.setUser(user);
            } else {
                // Removing through the iterator changes the caller's list in place, so the list
                // passed in must support remove.
                collectionIter.remove();
            }
        }
    }

}
