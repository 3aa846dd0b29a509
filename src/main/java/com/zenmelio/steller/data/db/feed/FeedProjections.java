/*
 * Maps Feed rows between SQLite cursors and ContentValues through one shared Projection, FULL.
 * getColumns fixes the column order that toModel reads by position, so the two must change
 * together. bind writes every column except id, leaving the key to the table.
 */
package com.zenmelio.steller.data.db.feed;

import android.content.ContentValues;
import android.database.Cursor;

import com.zenmelio.sqlite.model.Projection;

public class FeedProjections {

    public static final Projection<Feed> FULL = new Projection<Feed>() {

        // Order matters: toModel reads position 0 as id, 1 as endpoint, 2 as ids, 3 as after and 4
        // as before, so reordering this array alone would swap fields.
        private final String[] COLUMNS = new String[]{
                FeedTable.INSTANCE.ID,
                FeedTable.INSTANCE.ENDPOINT,
                FeedTable.INSTANCE.IDS,
                FeedTable.INSTANCE.AFTER,
                FeedTable.INSTANCE.BEFORE
        };

        @Override
        public String[] getColumns() {
            return COLUMNS;
        }

        @Override
        public Feed toModel(Cursor cursor) {
            Feed model = new Feed();
            model.setId(cursor.getLong(0));
            // For a NULL column the setter is simply not called.
            if (!cursor.isNull(1)) {
                model.setEndpoint(cursor.getString(1));
            }
            if (!cursor.isNull(2)) {
                model.setIds(cursor.getString(2));
            }
            if (!cursor.isNull(3)) {
                model.setAfter(cursor.getString(3));
            }
            if (!cursor.isNull(4)) {
                model.setBefore(cursor.getString(4));
            }
            return model;
        }

        @Override
        public ContentValues bind(ContentValues contentValues, Feed model) {
            // id is never put, so SQLite assigns it on insert or replace; a null getter result is
            // written as SQL NULL.
            contentValues.put(FeedTable.INSTANCE.ENDPOINT, model.getEndpoint());
            contentValues.put(FeedTable.INSTANCE.IDS, model.getIds());
            contentValues.put(FeedTable.INSTANCE.AFTER, model.getAfter());
            contentValues.put(FeedTable.INSTANCE.BEFORE, model.getBefore());
            return contentValues;
        }
    };
}
