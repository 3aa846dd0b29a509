/*
 * Maps Topic to and from the Topic table for the full column set. FULL.getColumns() lists the
 * columns to query, toModel() turns one cursor row in that column order into a Topic, and bind()
 * writes a Topic's fields into ContentValues for an insert or update. Reading uses column
 * positions and writing uses column names, so both must agree with COLUMNS.
 */
package com.zenmelio.steller.data.db.topic;

import android.content.ContentValues;
import android.database.Cursor;

import com.zenmelio.sqlite.model.Projection;

public class TopicProjections {

    public static final Projection<Topic> FULL = new Projection<Topic>() {

        // Position in this array is the cursor index toModel reads: id is 0, name 2, hashtag 5,
        // followed 10.
        private final String[] COLUMNS = {
                "id",
                "revision",
                "name",
                "headerImageUrl",
                "headerImageBg",
                "hashtag",
                "hasStories",
                "hasCollections",
                "hasAuthors",
                "followable",
                "followed"
        };

        @Override
        public String[] getColumns() {
            return COLUMNS;
        }

        @Override
        public Topic toModel(Cursor cursor) {
            Topic model = new Topic();
            // Id and revision are read without a null check, unlike the text columns below.
            model.setId(cursor.getLong(0));
            model.setRevision(cursor.getLong(1));

            // A NULL text column is skipped, so the field keeps the null the no-arg constructor
            // left.
            if (!cursor.isNull(2)) {
                model.setName(cursor.getString(2));
            }
            if (!cursor.isNull(3)) {
                model.setHeaderImageUrl(cursor.getString(3));
            }
            if (!cursor.isNull(4)) {
                model.setHeaderImageBg(cursor.getString(4));
            }
            if (!cursor.isNull(5)) {
                model.setHashtag(cursor.getString(5));
            }

            // Flags stored as integers become true for any value above 0; for example 1 gives true
            // and 0 gives false.
            model.setHasStories(cursor.getInt(6) > 0);
            model.setHasCollections(cursor.getInt(7) > 0);
            model.setHasAuthors(cursor.getInt(8) > 0);
            model.setFollowable(cursor.getInt(9) > 0);
            model.setFollowed(cursor.getInt(10) > 0);
            return model;
        }

        @Override
        public ContentValues bind(ContentValues values, Topic model) {
            // Keys are column names, not positions, so this order does not matter; the caller's
            // ContentValues is filled in place and returned.
            values.put("id", model.getId());
            values.put("revision", model.getRevision());
            values.put("name", model.getName());
            values.put("headerImageUrl", model.getHeaderImageUrl());
            values.put("headerImageBg", model.getHeaderImageBg());
            values.put("hashtag", model.getHashtag());
            values.put("hasStories", model.isHasStories());
            values.put("hasCollections", model.isHasCollections());
            values.put("hasAuthors", model.isHasAuthors());
            values.put("followable", model.isFollowable());
            values.put("followed", model.isFollowed());
            return values;
        }
    };

}
