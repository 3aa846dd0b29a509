/*
 * Describes the Feed table through the single INSTANCE: the column-name constants, the SQL that
 * creates the table, and the table name.
 */
package com.zenmelio.steller.data.db.feed;

import com.zenmelio.sqlite.model.Table;

public class FeedTable implements Table {

    public final static FeedTable INSTANCE = new FeedTable();

    public final String ID = "id";

    public final String ENDPOINT = "endpoint";

    public final String IDS = "ids";

    public final String AFTER = "after";

    public final String BEFORE = "before";

    @Override
    public String getCreateTableStatement() {
        // endpoint is UNIQUE, which is what lets FeedQueries.save replace by endpoint and
        // findByEndpoint expect at most one row; IF NOT EXISTS lets the statement run again
        // without failing.
        return "CREATE TABLE IF NOT EXISTS " +
                "\"Feed\" " +
                "(" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "\"endpoint\" TEXT UNIQUE, " +
                "\"ids\" TEXT, " +
                "\"after\" TEXT, " +
                "\"before\" TEXT)";
    }

    @Override
    public String getName() {
        return "Feed";
    }

    /**
     * The private constructor leaves INSTANCE as the only instance.
     */
    private FeedTable() {
    }
}
