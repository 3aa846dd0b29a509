/*
 * Describes the Story SQLite table: its name, its column names and the statement that creates it.
 * A single shared INSTANCE exposes each column name as a final field, and getCreateTableStatement
 * assembles the DDL from those same fields, so each column name is spelled in one place. The
 * nested Types class supplies the generic types of the two list-valued columns.
 */
package com.zenmelio.steller.data.db.story;

import com.zenmelio.sqlite.model.Table;
import com.zenmelio.sqlite.model.TypeToken;
import com.zenmelio.steller.data.common.model.element.Element;
import com.zenmelio.steller.data.common.model.page.Page;

import java.lang.reflect.Type;
import java.util.List;

public class StoryTable implements Table {

    /**
     * This is the only instance, since the constructor is private, and column names are read
     * through it; for example, StoryTable.INSTANCE.TITLE gives "title".
     */
    public static final StoryTable INSTANCE = new StoryTable();

    public final String ID;
    public final String REVISION;
    public final String USER_ID;
    public final String ATTRIBUTION_COLLECTION_ID;
    public final String ATTRIBUTION_TOPIC_ID;
    public final String COVER_SRC;
    public final String COVER_SRC_320_X_480;
    public final String COVER_BG;
    public final String SOUNDTRACK_SRC;
    public final String PAGES;
    public final String ELEMENTS;
    public final String VERSION;
    public final String THEME_ID;
    public final String STYLE_ID;
    public final String PAGE_COUNT;
    public final String LIKED;
    public final String LIKE_COUNT;
    public final String COLLECTION_COUNT;
    public final String COMMENT_COUNT;
    public final String SHARE_URL;
    public final String LANDSCAPE_SHARE_IMAGE;
    public final String FEED_PREVIEW_VIDEO;
    public final String COMMENTING_ENABLED;
    public final String TITLE;
    public final String ASPECT_RATIO;
    public final String SNIPPET;
    public final String CANONICAL_PIN;

    /**
     * Each name is set once here and is used both in the create statement and by anything that
     * reads the field. Changing a string renames the column only for tables created afterwards,
     * because IF NOT EXISTS leaves an existing table as it is.
     */
    private StoryTable() {
        ID = "id";
        REVISION = "revision";
        USER_ID = "userId";
        ATTRIBUTION_COLLECTION_ID = "attributionCollectionId";
        ATTRIBUTION_TOPIC_ID = "attributionTopicId";
        COVER_SRC = "coverSrc";
        COVER_SRC_320_X_480 = "coverSrc320x480";
        COVER_BG = "coverBg";
        SOUNDTRACK_SRC = "soundtrackSrc";
        PAGES = "pages";
        ELEMENTS = "elements";
        VERSION = "version";
        THEME_ID = "themeId";
        STYLE_ID = "styleId";
        PAGE_COUNT = "pageCount";
        LIKED = "liked";
        LIKE_COUNT = "likeCount";
        COLLECTION_COUNT = "collectionCount";
        COMMENT_COUNT = "commentCount";
        SHARE_URL = "shareUrl";
        LANDSCAPE_SHARE_IMAGE = "landscapeShareImage";
        FEED_PREVIEW_VIDEO = "feedPreviewVideo";
        COMMENTING_ENABLED = "commentingEnabled";
        TITLE = "title";
        ASPECT_RATIO = "aspectRatio";
        SNIPPET = "snippet";
        CANONICAL_PIN = "canonicalPin";
    }

    @Override
    public String getName() {
        return "Story";
    }

    @Override
    public String getCreateTableStatement() {
        // Every identifier is wrapped in double quotes, giving for example CREATE TABLE IF NOT
        // EXISTS "Story" ("id" INTEGER PRIMARY KEY, "revision" INTEGER, ...). Declaring id as
        // INTEGER PRIMARY KEY makes it SQLite's rowid alias, so each id must be unique. Columns
        // follow the field order, each followed by ", " except the last, which is followed by the
        // closing parenthesis.
        return "CREATE TABLE IF NOT EXISTS \"" + getName() + "\" (" +
                "\"" + ID + "\" INTEGER PRIMARY KEY, " +
                "\"" + REVISION + "\" INTEGER, " +
                "\"" + USER_ID + "\" INTEGER, " +
                "\"" + ATTRIBUTION_COLLECTION_ID + "\" INTEGER, " +
                "\"" + ATTRIBUTION_TOPIC_ID + "\" INTEGER, " +
                "\"" + COVER_SRC + "\" TEXT, " +
                "\"" + COVER_SRC_320_X_480 + "\" TEXT, " +
                "\"" + COVER_BG + "\" TEXT, " +
                "\"" + SOUNDTRACK_SRC + "\" TEXT, " +
                "\"" + PAGES + "\" TEXT, " +
                "\"" + ELEMENTS + "\" TEXT, " +
                "\"" + VERSION + "\" INTEGER, " +
                "\"" + THEME_ID + "\" INTEGER, " +
                "\"" + STYLE_ID + "\" INTEGER, " +
                "\"" + PAGE_COUNT + "\" INTEGER, " +
                "\"" + LIKED + "\" INTEGER, " +
                "\"" + LIKE_COUNT + "\" INTEGER, " +
                "\"" + COLLECTION_COUNT + "\" INTEGER, " +
                "\"" + COMMENT_COUNT + "\" INTEGER, " +
                "\"" + SHARE_URL + "\" TEXT, " +
                "\"" + LANDSCAPE_SHARE_IMAGE + "\" TEXT, " +
                "\"" + FEED_PREVIEW_VIDEO + "\" TEXT, " +
                "\"" + COMMENTING_ENABLED + "\" INTEGER, " +
                "\"" + TITLE + "\" TEXT, " +
                "\"" + ASPECT_RATIO + "\" TEXT, " +
                "\"" + SNIPPET + "\" TEXT, " +
                "\"" + CANONICAL_PIN + "\" TEXT" +
                ")";
    }

    /**
     * PAGES and ELEMENTS are stored as TEXT, so reading them back needs their full generic types.
     * Each type is captured by an anonymous TypeToken subclass, because Java's type erasure rules
     * out a literal such as List<Page>.class.
     */
    public static class Types {
        public static final Type PAGES = new TypeToken<List<Page>>(){}.getType();
        public static final Type ELEMENTS = new TypeToken<List<Element>>(){}.getType();
    }
}
