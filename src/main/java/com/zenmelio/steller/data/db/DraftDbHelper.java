/*
 * Opens one SQLite file per user id and creates the draft table the first time that file is made.
 * With only schema version 1, onUpgrade has nothing to migrate.
 */
package com.zenmelio.steller.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DraftDbHelper extends SQLiteOpenHelper {

    private static final int SCHEMA_VERSION = 1;

    public DraftDbHelper(Context context, long userId) {
        // For example, userId 42 opens "draft-42.db", so each user's drafts live in their own
        // file.
        super(context, String.format("draft-%d.db", userId), null, SCHEMA_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // If the create statement throws, endTransaction runs from the finally block without a
        // success mark and rolls the work back.
        db.beginTransaction();
        try {
            db.execSQL(Tables.DRAFT.getCreateTableStatement());
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Single schema version, nothing to migrate
    }
}
