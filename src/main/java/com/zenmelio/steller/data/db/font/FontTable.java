/*
 * Describes the Font table through the single INSTANCE: the column-name constants, the CREATE
 * TABLE statement and the table name. The constants must match the quoted names in the statement,
 * because projections and queries build SQL from them.
 */
package com.zenmelio.steller.data.db.font;

import com.zenmelio.sqlite.model.Table;

public class FontTable implements Table {

    public static final FontTable INSTANCE = new FontTable();

    public final String ID = "id";

    public final String NAME = "name";

    public final String DISPLAY_NAME = "displayName";

    public final String LOCAL_TTF = "localTtf";

    public final String REMOTE_TTF = "remoteTtf";

    public final String LOCAL_OTF = "localOtf";

    public final String REMOTE_OTF = "remoteOtf";

    @Override
    public String getCreateTableStatement() {
        // name is UNIQUE and COLLATE NOCASE, so two fonts whose names differ only in case cannot
        // both be stored, and lookups by name ignore case; IF NOT EXISTS lets the statement run
        // again without failing.
        return "CREATE TABLE IF NOT EXISTS " +
                "\"Font\" " +
                "(" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "\"name\" TEXT UNIQUE COLLATE NOCASE, " +
                "\"displayName\" TEXT, " +
                "\"localTtf\" TEXT, " +
                "\"remoteTtf\" TEXT, " +
                "\"localOtf\" TEXT, " +
                "\"remoteOtf\" TEXT" +
                ")";
    }

    @Override
    public String getName() {
        return "Font";
    }

    private FontTable() {
    }
}
