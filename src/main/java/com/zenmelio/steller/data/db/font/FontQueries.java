/*
 * Reads and writes Font rows in the shared database. get looks up a font by name, and all returns
 * every row. save binds a Font through FontProjections.FULL and then upserts it; delete removes
 * rows by id. upsert writes the row id back into the Font, so callers see the stored id after
 * save.
 */
package com.zenmelio.steller.data.db.font;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenmelio.common.data.db.Conditions;
import com.zenmelio.steller.data.db.SharedDb;
import com.zenmelio.steller.data.db.Tables;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FontQueries {

    /**
     * The name column is declared COLLATE NOCASE, so this match ignores letter case.
     */
    private static final String SELECTION_EQ =
            Tables.FONT.NAME + " = ?";

    private final SQLiteDatabase database;

    @Inject
    public FontQueries(@SharedDb SQLiteDatabase database) {
        this.database = database;
    }

    public Font get(String name) {
        try (Cursor cursor = database.query(Tables.FONT.getName(),
                FontProjections.FULL.getColumns(),
                SELECTION_EQ,
                new String[] {name},
                null,
                null,
                null,
                null)) {

            // Only a single match returns a Font; the UNIQUE name column keeps the count at zero
            // or one.
            if (cursor.getCount() == 1) {
                cursor.moveToFirst();
                return FontProjections.FULL.toModel(cursor);
            }

            return null;
        }
    }

    public void save(Font font) {
        ContentValues values = new ContentValues();
        FontProjections.FULL.bind(values, font);
        upsert(values, font);
    }

    public void save(Collection<Font> fonts) {
        // One ContentValues is reused across the loop; bind puts every non-id key on each pass, so
        // no value carries over from the previous font.
        ContentValues values = new ContentValues();
        for (Font font : fonts) {
            FontProjections.FULL.bind(values, font);
            upsert(values, font);
        }
    }

    private void upsert(ContentValues values, Font font) {
        // A new Font takes the row id returned by insert.
        if (font.isNew()) {
            font.setId(database.insert(Tables.FONT.getName(), null, values));
        } else {
            // When no row has this id, update returns 0 and the font is inserted as a new row,
            // taking the new id.
            if (database.update(Tables.FONT.getName(),
                    values,
                    Conditions.eq(Tables.FONT.ID, font.getId()),
                    null) == 0) {

                font.setId(database.insert(Tables.FONT.getName(), null, values));
            }
        }
    }

    public List<Font> all() {
        try (Cursor cursor = database.query(Tables.FONT.getName(),
                FontProjections.FULL.getColumns(),
                null,
                null,
                null,
                null,
                null,
                null)) {

            List<Font> all = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                all.add(FontProjections.FULL.toModel(cursor));
            }
            return all;
        }
    }

    public int delete(Collection<Long> ids) {
        // An empty collection returns 0 without touching the database; otherwise the result is the
        // number of rows deleted.
        if (ids.isEmpty()) {
            return 0;
        }

        return database.delete(Tables.FONT.getName(),
                Conditions.in(Tables.FONT.ID, ids),
                null);
    }
}
