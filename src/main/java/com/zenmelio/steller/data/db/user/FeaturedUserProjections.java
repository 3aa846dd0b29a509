/*
 * Maps FeaturedUser objects to and from rows of the featured user table through the FULL
 * projection. That projection covers both columns: the user id, and the story ids, which
 * CommaSeparatedListConverter turns into a single text value and back.
 */
package com.zenmelio.steller.data.db.user;

import android.content.ContentValues;
import android.database.Cursor;

import com.zenmelio.common.data.db.CommaSeparatedListConverter;
import com.zenmelio.sqlite.model.Projection;
import com.zenmelio.sqlite.model.converter.Converters;

import java.util.List;

public class FeaturedUserProjections {

    public static final Projection<FeaturedUser> FULL =
            new Projection<FeaturedUser>() {

                // toModel reads by position, so this order must match: index 0 is the user id and
                // index 1 is the story ids.
                private final String[] COLUMNS = new String[] {
                        FeaturedUserTable.INSTANCE.USER_ID,
                        FeaturedUserTable.INSTANCE.STORY_IDS
                };

                @Override
                public String[] getColumns() {
                    return COLUMNS;
                }

                @Override
                public FeaturedUser toModel(Cursor cursor) {
                    FeaturedUser featuredUser = new FeaturedUser();
                    featuredUser.setUserId(cursor.getLong(0));
                    // A NULL story ids value leaves the model's story ids as they were instead of
                    // passing null to the converter.
                    if (!cursor.isNull(1)) {
                        featuredUser.setStoryIds((List) Converters.get(CommaSeparatedListConverter.class).toModel(cursor.getString(1), FeaturedUserTable.Types.STORY_IDS));
                    }
                    return featuredUser;
                }

                @Override
                public ContentValues bind(ContentValues contentValues, FeaturedUser featuredUser) {
                    contentValues.put(FeaturedUserTable.INSTANCE.USER_ID, featuredUser.getUserId());
                    // Types.STORY_IDS tells the converter the list holds Long values, and the same
                    // converter and type are used in toModel for the reverse direction.
                    contentValues.put(FeaturedUserTable.INSTANCE.STORY_IDS,
                            Converters.get(CommaSeparatedListConverter.class)
                                    .toDb(featuredUser.getStoryIds(), FeaturedUserTable.Types.STORY_IDS));
                    return contentValues;
                }
            };
}
