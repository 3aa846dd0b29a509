/*
 * Describes the Draft SQLite table through one shared INSTANCE: its fields hold the column names,
 * getCreateTableStatement creates matching columns, and Types records the generic type of the
 * pages column's contents.
 */
package com.zenmelio.steller.data.db.draft;

import com.zenmelio.sqlite.model.Table;
import com.zenmelio.sqlite.model.TypeToken;
import com.zenmelio.steller.data.common.model.page.Page;

import java.lang.reflect.Type;
import java.util.List;

public class DraftTable implements Table {

    public static final DraftTable INSTANCE = new DraftTable();

    public final String ID;
    public final String THEME_ID;
    public final String EPHEMERAL;
    public final String PARENT_ID;
    public final String STORY_ID;
    public final String COVER_SRC;
    public final String PAGES;
    public final String UPDATED;

    /**
     * Private, so INSTANCE is the only object; each string here must match its quoted column in
     * the create statement.
     */
    private DraftTable() {
        ID = "id";
        THEME_ID = "themeId";
        EPHEMERAL = "ephemeral";
        PARENT_ID = "parentId";
        STORY_ID = "storyId";
        COVER_SRC = "coverSrc";
        PAGES = "pages";
        UPDATED = "updated";
    }

    @Override
    public String getName() {
        return "Draft";
    }

    @Override
    public String getCreateTableStatement() {
        // IF NOT EXISTS lets this run repeatedly without failing once the table exists.
        return "CREATE TABLE IF NOT EXISTS \"Draft\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "\"themeId\" INTEGER, " +
                "\"ephemeral\" INTEGER, " +
                "\"parentId\" INTEGER, " +
                "\"storyId\" INTEGER, " +
                "\"coverSrc\" TEXT, " +
                "\"pages\" TEXT, " +
                "\"updated\" INTEGER" +
                ")";
    }

    public static class Types {

        /**
         * The empty anonymous subclass keeps the List<Page> type argument, which a plain class
         * literal would lose to erasure.
         */
        public static final Type PAGES = new TypeToken<List<Page>>() {} .getType();

    }
}
