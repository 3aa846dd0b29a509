/*
 * Describes the SQLite table for topics: its name and the statement that creates it, with column
 * names kept as instance constants reached through the single INSTANCE.
 */
package com.zenmelio.steller.data.db.topic;

import com.zenmelio.sqlite.model.Table;

public class TopicTable implements Table {

    public static final TopicTable INSTANCE = new TopicTable();

    public final String ID = "id";
    public final String REVISION = "revision";
    public final String NAME = "name";
    public final String HEADER_IMAGE_URL = "headerImageUrl";
    public final String HEADER_IMAGE_BG = "headerImageBg";
    public final String HASHTAG = "hashtag";
    public final String HAS_STORIES = "hasStories";
    public final String HAS_COLLECTIONS = "hasCollections";
    public final String HAS_AUTHORS = "hasAuthors";
    public final String FOLLOWABLE = "followable";
    public final String FOLLOWED = "followed";

    /**
     * Private so that INSTANCE is the only object, and callers read column names as
     * TopicTable.INSTANCE.NAME and so on.
     */
    private TopicTable() {
    }

    @Override
    public String getName() {
        return "Topic";
    }

    @Override
    public String getCreateTableStatement() {
        // IF NOT EXISTS makes this a no-op on a table that already exists, so adding a column here
        // does not change a database created earlier. Only id carries a constraint, INTEGER
        // PRIMARY KEY, and no column is declared NOT NULL.
        return "CREATE TABLE IF NOT EXISTS \"" + getName() + "\" (" +
                "\"" + ID + "\" INTEGER PRIMARY KEY, " +
                "\"" + REVISION + "\" INTEGER, " +
                "\"" + NAME + "\" TEXT, " +
                "\"" + HEADER_IMAGE_URL + "\" TEXT, " +
                "\"" + HEADER_IMAGE_BG + "\" TEXT, " +
                "\"" + HASHTAG + "\" TEXT, " +
                "\"" + HAS_STORIES + "\" INTEGER, " +
                "\"" + HAS_COLLECTIONS + "\" INTEGER, " +
                "\"" + HAS_AUTHORS + "\" INTEGER, " +
                "\"" + FOLLOWABLE + "\" INTEGER, " +
                "\"" + FOLLOWED + "\" INTEGER" +
                ")";
    }
}
