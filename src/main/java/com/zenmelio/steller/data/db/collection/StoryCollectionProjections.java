/*
 * Maps story collections to and from rows of the collection table at three levels of detail. Each
 * projection lists its columns, reads a model from a cursor by column position, and binds a model
 * into ContentValues keyed by column name. FULL covers all twelve columns, COMPACT drops
 * description and defaultHeader, and ASSOCIATIONS keeps only id and userId. Because toModel reads
 * by index, the cursor must have been queried with that same projection's getColumns(), in that
 * order.
 */
package com.zenmelio.steller.data.db.collection;

import android.content.ContentValues;
import android.database.Cursor;

import com.zenmelio.sqlite.model.Projection;

/**
 * Projections for story collections.
 */
public class StoryCollectionProjections {
    public static final Projection<StoryCollection> FULL = new Projection<StoryCollection>() {
        // The order here fixes the cursor indexes used in toModel, id at 0 through stories at 11;
        // reordering or inserting a column here needs the same change in toModel.
        private final String[] COLUMNS = {
                StoryCollectionTable.INSTANCE.ID,
                StoryCollectionTable.INSTANCE.REVISION,
                StoryCollectionTable.INSTANCE.USER_ID,
                StoryCollectionTable.INSTANCE.NAME,
                StoryCollectionTable.INSTANCE.DESCRIPTION,
                StoryCollectionTable.INSTANCE.HEADER_IMAGE_URL,
                StoryCollectionTable.INSTANCE.HEADER_IMAGE_BG,
                StoryCollectionTable.INSTANCE.DEFAULT_HEADER,
                StoryCollectionTable.INSTANCE.FOLLOWERS,
                StoryCollectionTable.INSTANCE.EXPLICITLY_FOLLOWED,
                StoryCollectionTable.INSTANCE.IMPLICITLY_FOLLOWED,
                StoryCollectionTable.INSTANCE.STORIES
        };

        @Override
        public String[] getColumns() {
            return COLUMNS;
        }

        @Override
        public StoryCollection toModel(Cursor cursor) {
            StoryCollection model = new StoryCollection();
            model.setId(cursor.getLong(0));
            model.setRevision(cursor.getLong(1));
            model.setUserId(cursor.getLong(2));
            // Text columns are checked for NULL so a null cell leaves the model's own default
            // instead of calling the setter; numeric and flag columns are read without that check.
            if (!cursor.isNull(3)) model.setName(cursor.getString(3));
            if (!cursor.isNull(4)) model.setDescription(cursor.getString(4));
            if (!cursor.isNull(5)) model.setHeaderImageUrl(cursor.getString(5));
            if (!cursor.isNull(6)) model.setHeaderImageBg(cursor.getString(6));
            // Flags are stored as integers and any value above zero reads as true, so a row
            // holding 1 gives true and 0 gives false.
            model.setDefaultHeader(cursor.getInt(7) > 0);
            model.setFollowers(cursor.getLong(8));
            model.setExplicitlyFollowed(cursor.getInt(9) > 0);
            model.setImplicitlyFollowed(cursor.getInt(10) > 0);
            model.setStories(cursor.getLong(11));
            return model;
        }

        @Override
        public ContentValues bind(ContentValues values, StoryCollection model) {
            values.put(StoryCollectionTable.INSTANCE.ID, model.getId());
            values.put(StoryCollectionTable.INSTANCE.REVISION, model.getRevision());
            values.put(StoryCollectionTable.INSTANCE.USER_ID, model.getUserId());
            // Null strings are put as explicit null entries, so a null name in the model is
            // written as NULL rather than being skipped.
            values.put(StoryCollectionTable.INSTANCE.NAME, model.getName());
            values.put(StoryCollectionTable.INSTANCE.DESCRIPTION, model.getDescription());
            values.put(StoryCollectionTable.INSTANCE.HEADER_IMAGE_URL, model.getHeaderImageUrl());
            values.put(StoryCollectionTable.INSTANCE.HEADER_IMAGE_BG, model.getHeaderImageBg());
            // Android's SQLite binding stores a Boolean from ContentValues as 1 or 0, which
            // toModel turns back into true or false through its greater-than-zero test.
            values.put(StoryCollectionTable.INSTANCE.DEFAULT_HEADER, model.isDefaultHeader());
            values.put(StoryCollectionTable.INSTANCE.FOLLOWERS, model.getFollowers());
            values.put(StoryCollectionTable.INSTANCE.EXPLICITLY_FOLLOWED, model.isExplicitlyFollowed());
            values.put(StoryCollectionTable.INSTANCE.IMPLICITLY_FOLLOWED, model.isImplicitlyFollowed());
            values.put(StoryCollectionTable.INSTANCE.STORIES, model.getStories());
            return values;
        }
    };

    public static final Projection<StoryCollection> COMPACT = new Projection<StoryCollection>() {
        // Ten columns with description and defaultHeader left out, so indexes shift: name stays at
        // 3 but headerImageUrl moves to 4, and stories ends at 9.
        private final String[] COLUMNS = {
                StoryCollectionTable.INSTANCE.ID,
                StoryCollectionTable.INSTANCE.REVISION,
                StoryCollectionTable.INSTANCE.USER_ID,
                StoryCollectionTable.INSTANCE.NAME,
                StoryCollectionTable.INSTANCE.HEADER_IMAGE_URL,
                StoryCollectionTable.INSTANCE.HEADER_IMAGE_BG,
                StoryCollectionTable.INSTANCE.FOLLOWERS,
                StoryCollectionTable.INSTANCE.EXPLICITLY_FOLLOWED,
                StoryCollectionTable.INSTANCE.IMPLICITLY_FOLLOWED,
                StoryCollectionTable.INSTANCE.STORIES
        };

        @Override
        public String[] getColumns() {
            return COLUMNS;
        }

        // Models built here never have description or defaultHeader set from the row, so those
        // fields keep whatever StoryCollection starts with.
        @Override
        public StoryCollection toModel(Cursor cursor) {
            StoryCollection model = new StoryCollection();
            model.setId(cursor.getLong(0));
            model.setRevision(cursor.getLong(1));
            model.setUserId(cursor.getLong(2));
            if (!cursor.isNull(3)) model.setName(cursor.getString(3));
            if (!cursor.isNull(4)) model.setHeaderImageUrl(cursor.getString(4));
            if (!cursor.isNull(5)) model.setHeaderImageBg(cursor.getString(5));
            // Followers sits at index 6 here, not 8 as in FULL.
            model.setFollowers(cursor.getLong(6));
            model.setExplicitlyFollowed(cursor.getInt(7) > 0);
            model.setImplicitlyFollowed(cursor.getInt(8) > 0);
            model.setStories(cursor.getLong(9));
            return model;
        }

        // Binding omits description and defaultHeader, so ContentValues produced here carries no
        // entry for either column.
        @Override
        public ContentValues bind(ContentValues values, StoryCollection model) {
            values.put(StoryCollectionTable.INSTANCE.ID, model.getId());
            values.put(StoryCollectionTable.INSTANCE.REVISION, model.getRevision());
            values.put(StoryCollectionTable.INSTANCE.USER_ID, model.getUserId());
            values.put(StoryCollectionTable.INSTANCE.NAME, model.getName());
            values.put(StoryCollectionTable.INSTANCE.HEADER_IMAGE_URL, model.getHeaderImageUrl());
            values.put(StoryCollectionTable.INSTANCE.HEADER_IMAGE_BG, model.getHeaderImageBg());
            values.put(StoryCollectionTable.INSTANCE.FOLLOWERS, model.getFollowers());
            values.put(StoryCollectionTable.INSTANCE.EXPLICITLY_FOLLOWED, model.isExplicitlyFollowed());
            values.put(StoryCollectionTable.INSTANCE.IMPLICITLY_FOLLOWED, model.isImplicitlyFollowed());
            values.put(StoryCollectionTable.INSTANCE.STORIES, model.getStories());
            return values;
        }
    };

    /**
     * Only id and userId are read and written; every other model field stays at its default.
     */
    public static final Projection<StoryCollection> ASSOCIATIONS = new Projection<StoryCollection>() {
        private final String[] COLUMNS = {
                StoryCollectionTable.INSTANCE.ID,
                StoryCollectionTable.INSTANCE.USER_ID
        };

        @Override
        public String[] getColumns() {
            return COLUMNS;
        }

        @Override
        public StoryCollection toModel(Cursor cursor) {
            StoryCollection model = new StoryCollection();
            model.setId(cursor.getLong(0));
            model.setUserId(cursor.getLong(1));
            return model;
        }

        @Override
        public ContentValues bind(ContentValues values, StoryCollection model) {
            values.put(StoryCollectionTable.INSTANCE.ID, model.getId());
            values.put(StoryCollectionTable.INSTANCE.USER_ID, model.getUserId());
            return values;
        }
    };
}
