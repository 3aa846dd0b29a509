/*
 * Describes the collection table: a single shared instance exposes the column names used by the
 * projections and builds the statement that creates the table.
 */
package com.zenmelio.steller.data.db.collection;

import com.zenmelio.sqlite.model.Table;

public class StoryCollectionTable implements Table {
    /**
     * The constructor is private, so this is the only instance; the column names below are read
     * through it, as in StoryCollectionTable.INSTANCE.NAME.
     */
    public static final StoryCollectionTable INSTANCE = new StoryCollectionTable();

    public final String ID = "id";
    public final String REVISION = "revision";
    public final String USER_ID = "userId";
    public final String NAME = "name";
    public final String DESCRIPTION = "description";
    public final String HEADER_IMAGE_URL = "headerImageUrl";
    public final String HEADER_IMAGE_BG = "headerImageBg";
    public final String DEFAULT_HEADER = "defaultHeader";
    public final String FOLLOWERS = "followers";
    public final String EXPLICITLY_FOLLOWED = "explicitlyFollowed";
    public final String IMPLICITLY_FOLLOWED = "implicitlyFollowed";
    public final String STORIES = "stories";

    private StoryCollectionTable() {
    }

    @Override
    public String getName() {
        return "collection";
    }

    @Override
    public String getCreateTableStatement() {
        // IF NOT EXISTS makes repeated calls harmless but leaves an existing table's columns
        // unchanged. Names are double-quoted as SQL identifiers, id is an INTEGER PRIMARY KEY, and
        // flag columns are declared INTEGER to hold the 1 or 0 that projections write.
        return "CREATE TABLE IF NOT EXISTS \"" + getName() + "\" (" +
                "\"" + ID + "\" INTEGER PRIMARY KEY, " +
                "\"" + REVISION + "\" INTEGER, " +
                "\"" + USER_ID + "\" INTEGER, " +
                "\"" + NAME + "\" TEXT, " +
                "\"" + DESCRIPTION + "\" TEXT, " +
                "\"" + HEADER_IMAGE_URL + "\" TEXT, " +
                "\"" + HEADER_IMAGE_BG + "\" TEXT, " +
                "\"" + DEFAULT_HEADER + "\" INTEGER, " +
                "\"" + FOLLOWERS + "\" INTEGER, " +
                "\"" + EXPLICITLY_FOLLOWED + "\" INTEGER, " +
                "\"" + IMPLICITLY_FOLLOWED + "\" INTEGER, " +
                "\"" + STORIES + "\" INTEGER)";
    }
}
