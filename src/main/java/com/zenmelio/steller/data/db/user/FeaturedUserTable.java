/*
 * Defines the SQLite table for featured users: its name, its two columns keyed by userId, and the
 * element type used when the story id list is converted.
 */
package com.zenmelio.steller.data.db.user;

import com.zenmelio.sqlite.model.Table;
import com.zenmelio.sqlite.model.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class FeaturedUserTable implements Table {

    public static final FeaturedUserTable INSTANCE = new FeaturedUserTable();

    public final String USER_ID = "userId";
    public final String STORY_IDS = "storyIds";

    private FeaturedUserTable() {
    }

    @Override
    public String getName() {
        return "FeaturedUser";
    }

    @Override
    public String getCreateTableStatement() {
        return "CREATE TABLE IF NOT EXISTS \"" + getName() + "\" (" +
                "\"" + USER_ID + "\" INTEGER PRIMARY KEY, " +
                "\"" + STORY_IDS + "\" TEXT" +
                ")";
    }

    public static class Types {

        /**
         * The anonymous subclass keeps List<Long> available at runtime, so the converter knows to
         * build Long elements.
         */
        public static final Type STORY_IDS = new TypeToken<List<Long>>() {
        }.getType();
    }
}
