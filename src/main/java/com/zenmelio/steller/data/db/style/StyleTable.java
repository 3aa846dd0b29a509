/*
 * Describes the SQLite table that holds styles: its name, its column names and its create
 * statement, all shared through the single INSTANCE.
 */
package com.zenmelio.steller.data.db.style;

import com.zenmelio.sqlite.model.Table;
import com.zenmelio.sqlite.model.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class StyleTable implements Table {
    public static final StyleTable INSTANCE = new StyleTable();

    /**
     * Column names are instance fields read through INSTANCE, and each must match a column in the
     * create statement.
     */
    public final String ID = "id";
    public final String REVISION = "revision";
    public final String NAME = "name";
    public final String GLOBAL = "global";
    public final String STYLES = "styles";
    public final String FRAMES = "frames";

    private StyleTable() {}

    @Override
    public String getName() {
        return "Style";
    }

    @Override
    public String getCreateTableStatement() {
        // IF NOT EXISTS lets this statement run when the table already exists without failing. id
        // is the INTEGER PRIMARY KEY.
        return "CREATE TABLE IF NOT EXISTS \"Style\" (\"id\" INTEGER PRIMARY KEY, \"revision\" INTEGER, \"name\" TEXT, \"global\" TEXT, \"styles\" TEXT, \"frames\" TEXT)";
    }

    public static class Types {
        /**
         * Captures the generic List<Frame> type, which a plain class literal can't express.
         */
        public static final Type FRAMES = new TypeToken<List<Frame>>(){}.getType();
    }
}
