/*
 * Maps Story objects to and from database rows through three column sets. A compact set covers
 * listing metadata. A small set holds only the story's links to other records, plus its style id,
 * aspect ratio and pin. A full set adds the soundtrack, the page and element JSON, the theme, the
 * style and the commenting flag. Each projection's toModel reads cursor columns by position, so
 * the cursor must have been queried with that projection's getColumns in the same order; bind
 * writes ContentValues by column name. Nested models such as snippet, canonical pin, pages and
 * elements are stored as JSON text through the shared JsonConverter.
 */
package com.zenmelio.steller.data.db.story;

import android.content.ContentValues;
import android.database.Cursor;

import com.zenmelio.common.data.db.JsonConverter;
import com.zenmelio.sqlite.model.Projection;
import com.zenmelio.sqlite.model.converter.Converters;
import com.zenmelio.steller.data.common.model.Pin;
import com.zenmelio.steller.data.common.model.Snippet;

import java.util.List;

public class StoryProjections {

    /**
     * Compact projection for story
     */
    public static final Projection<Story> COMPACT = new Projection<Story>() {
        // Order matters: toModel walks these positions one by one, so a column inserted here needs
        // its read at the same position in toModel. Soundtrack, pages, elements, theme, style and
        // the commenting flag are left out, so stories loaded this way keep their defaults for
        // those fields.
        private final String[] COLUMNS = new String[] {
                "id",
                "revision",
                "userId",
                "attributionCollectionId",
                "attributionTopicId",
                "coverSrc",
                "coverSrc320x480",
                "coverBg",
                "version",
                "pageCount",
                "liked",
                "likeCount",
                "collectionCount",
                "commentCount",
                "shareUrl",
                "landscapeShareImage",
                "feedPreviewVideo",
                "title",
                "aspectRatio",
                "snippet",
                "canonicalPin"
        };

        @Override
        public String[] getColumns() {
            return COLUMNS;
        }

        @Override
        @SuppressWarnings("all")
        public Story toModel(Cursor cursor) {
            // i is the running column index. Each nullable column is checked and read only when
            // present, and i is then advanced outside the check so a null column still moves on.
            // For example, if attributionCollectionId at index 3 is null, that id stays null, i
            // becomes 4, and attributionTopicId is read next.
            int i = 0;
            Story story = new Story();
            story.setId(cursor.getLong(i++));
            story.setRevision(cursor.getLong(i++));
            story.setUserId(cursor.getLong(i++));
            if (!cursor.isNull(i)) {
                story.setAttributionCollectionId(cursor.getLong(i));
            }
            i++;
            if (!cursor.isNull(i)) {
                story.setAttributionTopicId(cursor.getLong(i));
            }
            i++;
            if (!cursor.isNull(i)) {
                story.setCoverSrc(cursor.getString(i));
            }
            i++;
            if (!cursor.isNull(i)) {
                story.setCoverSrc320x480(cursor.getString(i));
            }
            i++;
            if (!cursor.isNull(i)) {
                story.setCoverBg(cursor.getString(i));
            }
            i++;
            story.setVersion(cursor.getInt(i++));
            story.setPageCount(cursor.getInt(i++));
            // liked is read back as an integer, with any value above zero meaning true.
            story.setLiked(cursor.getInt(i++) > 0);
            story.setLikeCount(cursor.getLong(i++));
            story.setCollectionCount(cursor.getLong(i++));
            story.setCommentCount(cursor.getLong(i++));
            if (!cursor.isNull(i)) {
                story.setShareUrl(cursor.getString(i));
            }
            i++;
            if (!cursor.isNull(i)) {
                story.setLandscapeShareImage(cursor.getString(i));
            }
            i++;
            if (!cursor.isNull(i)) {
                story.setFeedPreviewVideo(cursor.getString(i));
            }
            i++;
            if (!cursor.isNull(i)) {
                story.setTitle(cursor.getString(i));
            }
            i++;
            // A null column leaves Story's own "2:3" initial value in place instead of setting
            // null.
            if (!cursor.isNull(i)) {
                story.setAspectRatio(cursor.getString(i));
            }
            i++;
            // Snippet and pin are stored as JSON text and turned back into objects by the shared
            // JsonConverter, using the class passed as the target type.
            if (!cursor.isNull(i)) {
                story.setSnippet((Snippet) Converters.get(JsonConverter.class).toModel(
                        cursor.getString(i), Snippet.class));
            }
            i++;
            if (!cursor.isNull(i)) {
                story.setCanonicalPin((Pin) Converters.get(JsonConverter.class).toModel(
                        cursor.getString(i), Pin.class));
            }
            return story;
        }

        // Puts each of the 21 compact columns by name into the given ContentValues and returns
        // that same object. Null boxed ids and null strings are put as null. Keys outside this
        // projection are not added here.
        @Override
        @SuppressWarnings("all")
        public ContentValues bind(ContentValues values, Story story) {
            values.put("id", story.getId());
            values.put("revision", story.getRevision());
            values.put("userId", story.getUserId());
            values.put("attributionCollectionId", story.getAttributionCollectionId());
            values.put("attributionTopicId", story.getAttributionTopicId());
            values.put("coverSrc", story.getCoverSrc());
            values.put("coverSrc320x480", story.getCoverSrc320x480());
            values.put("coverBg", story.getCoverBg());
            values.put("version", story.getVersion());
            values.put("pageCount", story.getPageCount());
            // Put as a boolean value, which the toModel side reads back as an integer.
            values.put("liked", story.isLiked());
            values.put("likeCount", story.getLikeCount());
            values.put("collectionCount", story.getCollectionCount());
            values.put("commentCount", story.getCommentCount());
            values.put("shareUrl", story.getShareUrl());
            values.put("landscapeShareImage", story.getLandscapeShareImage());
            values.put("feedPreviewVideo", story.getFeedPreviewVideo());
            values.put("title", story.getTitle());
            values.put("aspectRatio", story.getAspectRatio());
            // The snippet and pin are turned into JSON text with the same converter and class that
            // toModel uses to read them back.
            values.put("snippet",
                    Converters.get(JsonConverter.class).toDb(story.getSnippet(), Snippet.class));
            values.put("canonicalPin",
                    Converters.get(JsonConverter.class).toDb(story.getCanonicalPin(), Pin.class));
            return values;
        }
    };

    /**
     * Projection of a story's associations
     */
    public static final Projection<Story> ASSOCIATIONS = new Projection<Story>() {
        // Only ids, style, aspect ratio and pin are listed. Every other field of a Story built
        // from these columns stays at its default, such as zero counts and null cover strings.
        private final String[] COLUMNS = new String[] {
                "id",
                "userId",
                "attributionCollectionId",
                "attributionTopicId",
                "styleId",
                "aspectRatio",
                "canonicalPin"
        };

        @Override
        public String[] getColumns() {
            return COLUMNS;
        }

        @Override
        @SuppressWarnings("all")
        public Story toModel(Cursor cursor) {
            // Uses the same positional reading as COMPACT over this shorter list. id and userId
            // are read without a null check, and each remaining column is read only when non-null.
            int i = 0;
            Story story = new Story();
            story.setId(cursor.getLong(i++));
            story.setUserId(cursor.getLong(i++));
            if (!cursor.isNull(i)) {
                story.setAttributionCollectionId(cursor.getLong(i));
            }
            i++;
            if (!cursor.isNull(i)) {
                story.setAttributionTopicId(cursor.getLong(i));
            }
            i++;
            if (!cursor.isNull(i)) {
                story.setStyleId(cursor.getLong(i));
            }
            i++;
            if (!cursor.isNull(i)) {
                story.setAspectRatio(cursor.getString(i));
            }
            i++;
            if (!cursor.isNull(i)) {
                story.setCanonicalPin((Pin) Converters.get(JsonConverter.class).toModel(
                        cursor.getString(i), Pin.class));
            }
            return story;
        }

        // Adds only these seven keys, so the values describe the story's links without touching
        // counts, covers or content columns.
        @Override
        @SuppressWarnings("all")
        public ContentValues bind(ContentValues values, Story story) {
            values.put("id", story.getId());
            values.put("userId", story.getUserId());
            values.put("attributionCollectionId", story.getAttributionCollectionId());
            values.put("attributionTopicId", story.getAttributionTopicId());
            values.put("styleId", story.getStyleId());
            values.put("aspectRatio", story.getAspectRatio());
            values.put("canonicalPin",
                    Converters.get(JsonConverter.class).toDb(story.getCanonicalPin(), Pin.class));
            return values;
        }
    };

    /**
     * Full data projection for story
     */
    public static final Projection<Story> FULL = new Projection<Story>() {
        // The full column list, 27 names in the order FULL's toModel reads them. A column added
        // here needs a matching read at the same position and a matching put in bind.
        private final String[] COLUMNS = new String[] {
                "id",
                "revision",
                "userId",
                "attributionCollectionId",
                "attributionTopicId",
                "coverSrc",
                "coverSrc320x480",
                "coverBg",
                "soundtrackSrc",
                "pages",
                "elements",
                "version",
                "themeId",
                "styleId",
                "pageCount",
                "liked",
                "likeCount",
                "collectionCount",
                "commentCount",
                "shareUrl",
                "landscapeShareImage",
                "feedPreviewVideo",
                "commentingEnabled",
                "title",
                "aspectRatio",
                "snippet",
                "canonicalPin"
        };

        @Override
        public String[] getColumns() {
            return COLUMNS;
        }

        @Override
        @SuppressWarnings("all")
        public Story toModel(Cursor cursor) {
            // Follows the same index pattern as COMPACT, but version and pageCount now sit after
            // the JSON and theme columns, so their positions differ from the compact projection.
            int i = 0;
            Story story = new Story();
            story.setId(cursor.getLong(i++));
            story.setRevision(cursor.getLong(i++));
            story.setUserId(cursor.getLong(i++));
            if (!cursor.isNull(i)) {
                story.setAttributionCollectionId(cursor.getLong(i));
            }
            i++;
            if (!cursor.isNull(i)) {
                story.setAttributionTopicId(cursor.getLong(i));
            }
            i++;
            if (!cursor.isNull(i)) {
                story.setCoverSrc(cursor.getString(i));
            }
            i++;
            if (!cursor.isNull(i)) {
                story.setCoverSrc320x480(cursor.getString(i));
            }
            i++;
            if (!cursor.isNull(i)) {
                story.setCoverBg(cursor.getString(i));
            }
            i++;
            if (!cursor.isNull(i)) {
                story.setSoundtrackSrc(cursor.getString(i));
            }
            i++;
            if (!cursor.isNull(i)) {
                // The stored JSON is decoded as a list using the page type from StoryTable.
                // Because setPages stamps positions, pages come back numbered 0, 1, 2 and so on in
                // the order of the stored array.
                story.setPages((List) Converters.get(JsonConverter.class).toModel(
                        cursor.getString(i), StoryTable.Types.PAGES));
            }
            i++;
            if (!cursor.isNull(i)) {
                story.setElements((List) Converters.get(JsonConverter.class).toModel(
                        cursor.getString(i), StoryTable.Types.ELEMENTS));
            }
            i++;
            story.setVersion(cursor.getInt(i++));
            // version is read without a null check, while themeId and styleId are nullable and
            // stay null when their columns are null.
            if (!cursor.isNull(i)) {
                story.setThemeId(cursor.getLong(i));
            }
            i++;
            if (!cursor.isNull(i)) {
                story.setStyleId(cursor.getLong(i));
            }
            i++;
            // pageCount comes from its own column and is not recomputed from the decoded pages.
            story.setPageCount(cursor.getInt(i++));
            story.setLiked(cursor.getInt(i++) > 0);
            story.setLikeCount(cursor.getLong(i++));
            story.setCollectionCount(cursor.getLong(i++));
            story.setCommentCount(cursor.getLong(i++));
            if (!cursor.isNull(i)) {
                story.setShareUrl(cursor.getString(i));
            }
            i++;
            if (!cursor.isNull(i)) {
                story.setLandscapeShareImage(cursor.getString(i));
            }
            i++;
            if (!cursor.isNull(i)) {
                story.setFeedPreviewVideo(cursor.getString(i));
            }
            i++;
            // When the column is null, commentingEnabled stays null, so unknown stays distinct
            // from false. Otherwise any value above zero counts as true.
            if (!cursor.isNull(i)) {
                story.setCommentingEnabled(cursor.getInt(i) > 0);
            }
            i++;
            if (!cursor.isNull(i)) {
                story.setTitle(cursor.getString(i));
            }
            i++;
            if (!cursor.isNull(i)) {
                story.setAspectRatio(cursor.getString(i));
            }
            i++;
            if (!cursor.isNull(i)) {
                story.setSnippet((Snippet) Converters.get(JsonConverter.class).toModel(
                        cursor.getString(i), Snippet.class));
            }
            i++;
            if (!cursor.isNull(i)) {
                story.setCanonicalPin((Pin) Converters.get(JsonConverter.class).toModel(
                        cursor.getString(i), Pin.class));
            }
            return story;
        }

        // Writes all 27 columns by name, including the pages and elements JSON, and returns the
        // same ContentValues it was given.
        @Override
        @SuppressWarnings("all")
        public ContentValues bind(ContentValues values, Story story) {
            values.put("id", story.getId());
            values.put("revision", story.getRevision());
            values.put("userId", story.getUserId());
            values.put("attributionCollectionId", story.getAttributionCollectionId());
            values.put("attributionTopicId", story.getAttributionTopicId());
            values.put("coverSrc", story.getCoverSrc());
            values.put("coverSrc320x480", story.getCoverSrc320x480());
            values.put("coverBg", story.getCoverBg());
            values.put("soundtrackSrc", story.getSoundtrackSrc());
            // Pages and elements are encoded with the same StoryTable list types that toModel uses
            // to decode them, so changing one side's type needs the other changed too.
            values.put("pages",
                    Converters.get(JsonConverter.class).toDb(story.getPages(), StoryTable.Types.PAGES));
            values.put("elements",
                    Converters.get(JsonConverter.class).toDb(story.getElements(), StoryTable.Types.ELEMENTS));
            values.put("version", story.getVersion());
            values.put("themeId", story.getThemeId());
            values.put("styleId", story.getStyleId());
            values.put("pageCount", story.getPageCount());
            values.put("liked", story.isLiked());
            values.put("likeCount", story.getLikeCount());
            values.put("collectionCount", story.getCollectionCount());
            values.put("commentCount", story.getCommentCount());
            values.put("shareUrl", story.getShareUrl());
            values.put("landscapeShareImage", story.getLandscapeShareImage());
            values.put("feedPreviewVideo", story.getFeedPreviewVideo());
            // A null Boolean is put as null, matching the null check on the read side.
            values.put("commentingEnabled", story.getCommentingEnabled());
            values.put("title", story.getTitle());
            values.put("aspectRatio", story.getAspectRatio());
            values.put("snippet",
                    Converters.get(JsonConverter.class).toDb(story.getSnippet(), Snippet.class));
            values.put("canonicalPin",
                    Converters.get(JsonConverter.class).toDb(story.getCanonicalPin(), Pin.class));
            return values;
        }
    };
}
