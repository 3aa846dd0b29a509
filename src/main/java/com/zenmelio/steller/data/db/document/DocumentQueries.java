/*
 * Reads, writes and deletes Document rows keyed by name, using the FULL projection to convert
 * between rows and models. save tries an update by name first and inserts only when nothing
 * matched, so each name keeps one row.
 */
package com.zenmelio.steller.data.db.document;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenmelio.steller.app.user.UserScope;
import com.zenmelio.steller.data.db.Tables;
import com.zenmelio.steller.data.db.UserDb;

import javax.inject.Inject;

@UserScope
public class DocumentQueries {
    /**
     * The name column uses COLLATE NOCASE, so this match ignores case: a row saved as "Settings"
     * is found, and overwritten, by "settings".
     */
    public static final String SELECTION_BY_NAME = Tables.DOCUMENT.NAME + " = ?";

    private final SQLiteDatabase database;

    @Inject
    public DocumentQueries(@UserDb SQLiteDatabase db) {
        database = db;
    }

    public void save(Document model) {
        ContentValues values = new ContentValues();
        DocumentProjections.FULL.bind(values, model);
        int rows = database.update(Tables.DOCUMENT.getName(),
                values, SELECTION_BY_NAME, new String[]{
                        model.getName()
                });
        // No document with this name yet, so insert a new row
        if (rows == 0) {
            // The new row id comes from insert, which returns -1 if the insert fails. When the
            // update matched a row, the model's id is left as it was.
            long id = database.insert(Tables.DOCUMENT.getName(),
                    null, values);
            model.setId(id);
        }
    }

    public Document findByName(String name) {
        Cursor c = database.query(Tables.DOCUMENT.getName(), DocumentProjections.FULL.getColumns(),
                SELECTION_BY_NAME, new String[] { name },
                null, null, null);
        try {
            // Anything other than exactly one matching row gives null.
            if (c.getCount() == 1) {
                Document out;
                c.moveToFirst();
                out = DocumentProjections.FULL.toModel(c);
                return out;
            } else {
                return null;
            }
        } finally {
            if (c != null) c.close();
        }
    }

    public void delete(String name) {
        database.delete(Tables.DOCUMENT.getName(), SELECTION_BY_NAME, new String[]{ name });
    }
}
