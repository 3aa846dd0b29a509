/*
 * Converts Font rows between cursors and ContentValues through the shared FULL projection.
 * getColumns sets the column order that toModel reads by position. bind writes every column except
 * id, so FontQueries can pass the id separately when it updates.
 */
package com.zenmelio.steller.data.db.font;

import android.content.ContentValues;
import android.database.Cursor;

import com.zenmelio.sqlite.model.Projection;

public class FontProjections {

    public static final Projection<Font> FULL = new Projection<Font>() {

        // Positions here match the indices in toModel: 0 id, 1 name, 2 displayName, 3 localTtf, 4
        // remoteTtf, 5 localOtf, 6 remoteOtf.
        private final String[] COLUMNS = new String[]{
                FontTable.INSTANCE.ID,
                FontTable.INSTANCE.NAME,
                FontTable.INSTANCE.DISPLAY_NAME,
                FontTable.INSTANCE.LOCAL_TTF,
                FontTable.INSTANCE.REMOTE_TTF,
                FontTable.INSTANCE.LOCAL_OTF,
                FontTable.INSTANCE.REMOTE_OTF
        };

        @Override
        public String[] getColumns() {
            return COLUMNS;
        }

        @Override
        public Font toModel(Cursor cursor) {
            Font model = new Font();
            model.setId(cursor.getLong(0));
            // A setter runs only for a non-NULL column.
            if (!cursor.isNull(1)) {
                model.setName(cursor.getString(1));
            }
            if (!cursor.isNull(2)) {
                model.setDisplayName(cursor.getString(2));
            }
            if (!cursor.isNull(3)) {
                model.setLocalTtf(cursor.getString(3));
            }
            if (!cursor.isNull(4)) {
                model.setRemoteTtf(cursor.getString(4));
            }
            if (!cursor.isNull(5)) {
                model.setLocalOtf(cursor.getString(5));
            }
            if (!cursor.isNull(6)) {
                model.setRemoteOtf(cursor.getString(6));
            }
            return model;
        }

        @Override
        public ContentValues bind(ContentValues contentValues, Font model) {
            // Every non-id key is put, nulls included, so each bind overwrites all keys left by an
            // earlier bind into the same ContentValues; the batch save in FontQueries relies on
            // that.
            contentValues.put(FontTable.INSTANCE.NAME, model.getName());
            contentValues.put(FontTable.INSTANCE.DISPLAY_NAME, model.getDisplayName());
            contentValues.put(FontTable.INSTANCE.LOCAL_TTF, model.getLocalTtf());
            contentValues.put(FontTable.INSTANCE.REMOTE_TTF, model.getRemoteTtf());
            contentValues.put(FontTable.INSTANCE.LOCAL_OTF, model.getLocalOtf());
            contentValues.put(FontTable.INSTANCE.REMOTE_OTF, model.getRemoteOtf());
            return contentValues;
        }
    };
}
