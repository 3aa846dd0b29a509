/*
 * Defines two cursor-to-model mappings for Style rows: one that reads and writes only the id, and
 * one covering every column. In the full mapping, the global, styles and frames columns hold JSON
 * text that the shared JsonConverter parses on read and produces on write. Cursor indexes are
 * positional, so a query must select the columns in COLUMNS order.
 */
package com.zenmelio.steller.data.db.style;

import android.content.ContentValues;
import android.database.Cursor;

import com.zenmelio.common.data.db.JsonConverter;
import com.zenmelio.sqlite.model.Projection;
import com.zenmelio.sqlite.model.converter.Converters;

import java.util.List;

public class StyleProjections {

    /**
     * Yields a Style with only its id set; the other fields keep whatever new Style() gives them.
     */
    public static final Projection<Style> ASSOCIATIONS = new Projection<Style>() {
        private final String[] COLUMNS = {"id"};

        @Override
        public String[] getColumns() {
            return COLUMNS;
        }

        @Override
        public Style toModel(Cursor cursor) {
            Style style = new Style();
            style.setId(cursor.getLong(0));
            return style;
        }

        @Override
        public ContentValues bind(ContentValues values, Style style) {
            values.put("id", style.getId());
            return values;
        }
    };

    public static final Projection<Style> FULL = new Projection<Style>() {
        private final String[] COLUMNS = {"id", "revision", "name", "global", "styles", "frames"};

        @Override
        public String[] getColumns() {
            return COLUMNS;
        }

        @Override
        public Style toModel(Cursor cursor) {
            Style style = new Style();
            style.setId(cursor.getLong(0));
            style.setRevision(cursor.getLong(1));
            // Null columns are skipped, so the field stays as constructed and the setter or
            // converter is never handed null.
            if (!cursor.isNull(2)) {
                style.setName(cursor.getString(2));
            }
            if (!cursor.isNull(3)) {
                style.setGlobal((GlobalStyle) Converters.get(JsonConverter.class).toModel(cursor.getString(3), GlobalStyle.class));
            }
            if (!cursor.isNull(4)) {
                style.setStyles((ElementStyle) Converters.get(JsonConverter.class).toModel(cursor.getString(4), ElementStyle.class));
            }
            if (!cursor.isNull(5)) {
                // Frames are parsed with a type token from StyleTable rather than a class, and the
                // result is cast to a raw List.
                style.setFrames((List) Converters.get(JsonConverter.class).toModel(cursor.getString(5), StyleTable.Types.FRAMES));
            }
            return style;
        }

        @Override
        public ContentValues bind(ContentValues values, Style style) {
            values.put("id", style.getId());
            values.put("revision", style.getRevision());
            values.put("name", style.getName());
            // Each JSON column is serialized with the same type it is parsed with in toModel, so
            // reads and writes stay symmetric.
            values.put("global", Converters.get(JsonConverter.class).toDb(style.getGlobal(), GlobalStyle.class));
            values.put("styles", Converters.get(JsonConverter.class).toDb(style.getStyles(), ElementStyle.class));
            values.put("frames", Converters.get(JsonConverter.class).toDb(style.getFrames(), StyleTable.Types.FRAMES));
            return values;
        }
    };
}
