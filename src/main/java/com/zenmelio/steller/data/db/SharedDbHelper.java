/*
 * Opens the one "shared.db" file, which is not keyed by user, and creates the font table when the
 * file is first made. With only schema version 1, onUpgrade does nothing.
 */
package com.zenmelio.steller.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SharedDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "shared.db";
    /**
     * If this is raised, SQLiteOpenHelper calls onUpgrade on existing files, and onUpgrade
     * currently changes nothing.
     */
    private static final int SCHEMA_VERSION = 1;

    public SharedDbHelper(Context context) {
        super(context, DATABASE_NAME, null, SCHEMA_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // endTransaction in the finally block rolls back unless setTransactionSuccessful was
        // reached, so a failed create leaves no partial schema.
        db.beginTransaction();
        try {
            db.execSQL(Tables.FONT.getCreateTableStatement());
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
