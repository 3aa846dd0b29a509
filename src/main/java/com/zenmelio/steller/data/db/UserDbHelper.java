/*
 * Opens one SQLite database file per user, creates its schema in a single transaction, and
 * migrates older versions by adding columns step by step. On every open it compares the language
 * stored in the Document table under the name "language" with the language given to the
 * constructor. When they differ it clears the Template and Topic tables and the "notifications"
 * document, then writes the new language. Content cached in an earlier language is therefore
 * dropped whenever the language changes.
 */
package com.zenmelio.steller.data.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenmelio.steller.data.db.document.Document;
import com.zenmelio.steller.data.db.document.DocumentProjections;
import com.zenmelio.steller.data.db.document.DocumentQueries;

public class UserDbHelper extends SQLiteOpenHelper {

    /**
     * onUpgrade reads the old number to choose which migration blocks run, so raising this value
     * needs a matching oldVersion block there.
     */
    private static final int SCHEMA_VERSION = 8;

    private final String language;

    @SuppressLint("DefaultLocale")
    public UserDbHelper(Context context, long userId, String language) {
        // For user id 42 the file is "user-42.db", so each user gets a separate database. The
        // format uses the default locale, which the SuppressLint annotation silences.
        super(context, String.format("user-%d.db", userId), null, SCHEMA_VERSION);
        this.language = language;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // With every create inside one transaction, a failed statement leaves no partly built
        // schema behind.
        db.beginTransaction();
        try {
            db.execSQL(Tables.COLLECTION.getCreateTableStatement());
            db.execSQL(Tables.DOCUMENT.getCreateTableStatement());
            db.execSQL(Tables.FEATURED_USER.getCreateTableStatement());
            db.execSQL(Tables.FEED.getCreateTableStatement());
            db.execSQL(Tables.STORY.getCreateTableStatement());
            db.execSQL(Tables.STYLE.getCreateTableStatement());
            db.execSQL(Tables.TEMPLATE.getCreateTableStatement());
            db.execSQL(Tables.THEME.getCreateTableStatement());
            db.execSQL(Tables.TOPIC.getCreateTableStatement());
            db.execSQL(Tables.USER.getCreateTableStatement());
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.beginTransaction();
        try {
            // The checks are cumulative rather than else-if, so older databases run every later
            // block in order. For example, oldVersion 4 runs the <5, <7 and <8 blocks, and a
            // database at version 6 runs only the <7 and <8 blocks.
            if (oldVersion < 2) {
                db.execSQL("ALTER TABLE \"User\" ADD COLUMN \"landscapeShareImage\" TEXT");
            }
            if (oldVersion < 3) {
                db.execSQL("ALTER TABLE \"Story\" ADD COLUMN \"elements\" TEXT");
                db.execSQL("ALTER TABLE \"Story\" ADD COLUMN \"styleId\" INTEGER");
                db.execSQL("ALTER TABLE \"Story\" ADD COLUMN \"landscapeShareImage\" TEXT");
                db.execSQL("ALTER TABLE \"Story\" ADD COLUMN \"feedPreviewVideo\" TEXT");
                // At this step the Style table is created whole instead of being altered.
                db.execSQL(Tables.STYLE.getCreateTableStatement());
            }
            if (oldVersion < 4) {
                db.execSQL("ALTER TABLE \"Story\" ADD COLUMN \"title\" TEXT");
            }
            if (oldVersion < 5) {
                db.execSQL("ALTER TABLE \"Story\" ADD COLUMN \"snippet\" TEXT");
            }

            if (oldVersion < 7) {
                db.execSQL("ALTER TABLE \"Story\" ADD COLUMN \"aspectRatio\" TEXT");
            }

            if (oldVersion < 8) {
                db.execSQL("ALTER TABLE \"Story\" ADD COLUMN \"canonicalPin\" TEXT");
            }

            db.setTransactionSuccessful();
        } finally { db.endTransaction(); }
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        // This is null when there is no language document, as on first open, so the check below
        // fails and the reset runs. The constructor's language must be non-null, or equals throws
        // here.
        String dbLanguage = getDbLanguage(db);
        if (!language.equals(dbLanguage)) {
            db.delete(Tables.TEMPLATE.getName(), null, null);
            db.delete(Tables.TOPIC.getName(), null, null);
            // Only the document named "notifications" is removed; other documents, including
            // "language", stay.
            db.delete(Tables.DOCUMENT.getName(), DocumentQueries.SELECTION_BY_NAME, new String[] {
                "notifications"
            });
            updateDbLanguage(db);
        }
    }

    private String getDbLanguage(SQLiteDatabase db) {
        String dbLanguage = null;
        Cursor cursor = db.query(Tables.DOCUMENT.getName(), DocumentProjections.FULL.getColumns(),
                DocumentQueries.SELECTION_BY_NAME, new String[] {"language"}, null, null, null);
        try {
            // The stored value counts only when exactly one row matches. Zero rows or several rows
            // leave null, which forces the reset in onOpen.
            if (cursor.getCount() == 1) {
                cursor.moveToFirst();
                dbLanguage = DocumentProjections.FULL.toModel(cursor).getValue();
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return dbLanguage;
    }

    private void updateDbLanguage(SQLiteDatabase db) {
        Document doc = new Document();
        doc.setName("language");
        doc.setValue(language);
        ContentValues values = new ContentValues();
        DocumentProjections.FULL.bind(values, doc);
        // The existing language row is updated by name, and a row is inserted only when nothing
        // matched, so later language changes do not add duplicate rows.
        if (db.update(Tables.DOCUMENT.getName(), values, DocumentQueries.SELECTION_BY_NAME,
                new String[] {doc.getName()}) == 0) {
            db.insert(Tables.DOCUMENT.getName(), null, values);
        }
    }

}
