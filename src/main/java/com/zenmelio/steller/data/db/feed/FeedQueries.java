/*
 * Stores and reads per-user feed paging state in the Feed table: an endpoint, its item ids joined
 * into one comma-separated string, and the after and before cursor tokens. save builds a Feed,
 * binds it through FeedProjections.FULL and writes it with replace. Because endpoint is UNIQUE, a
 * second save for the same endpoint replaces the earlier row. Reads use the database field
 * inherited from BaseQueries.
 */
package com.zenmelio.steller.data.db.feed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.common.base.Joiner;
import com.zenmelio.common.data.db.BaseQueries;
import com.zenmelio.common.data.model.CursorableList;
import com.zenmelio.steller.app.user.UserScope;
import com.zenmelio.steller.data.db.Tables;
import com.zenmelio.steller.data.db.UserDb;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@UserScope
public class FeedQueries extends BaseQueries<Feed> {

    private static final String SELECTION_EQ =
            Tables.FEED.ENDPOINT + " = ?";

    @Inject
    public FeedQueries(@UserDb SQLiteDatabase database) {
        super(database, Tables.FEED.getName(), Tables.FEED.ID);
    }

    public void save(String endpoint, List<Long> ids, CursorableList.Cursor cursor) {
        Feed feed = new Feed();
        feed.setEndpoint(endpoint);
        // Example: ids [3, 7, 12] are stored as "3,7,12"; Guava's Joiner throws on a null element.
        feed.setIds(Joiner.on(',').join(ids));
        feed.setAfter(cursor.getAfter());
        feed.setBefore(cursor.getBefore());
        ContentValues values = new ContentValues();
        FeedProjections.FULL.bind(values, feed);
        // replace removes any row with the same endpoint and inserts a new one, so the row gets a
        // fresh id on each save.
        database.replace(Tables.FEED.getName(), null, values);
    }

    public Feed findByEndpoint(String endpoint) {
        try (Cursor cursor = database.query(Tables.FEED.getName(),
                FeedProjections.FULL.getColumns(),
                SELECTION_EQ,
                new String[] { endpoint },
                null, null, null)) {

            // Anything other than exactly one match returns null; the UNIQUE endpoint column keeps
            // the count at zero or one.
            if (cursor.getCount() == 1) {
                cursor.moveToFirst();
                return FeedProjections.FULL.toModel(cursor);
            }

            return null;
        }
    }

    public List<Feed> all() {
        try (Cursor cursor = database.query(Tables.FEED.getName(),
                FeedProjections.FULL.getColumns(),
                null,
                null,
                null,
                null,
                null)) {

            // The row count pre-sizes the list before the cursor is walked.
            List<Feed> all = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                all.add(FeedProjections.FULL.toModel(cursor));
            }
            return all;
        }
    }
}
