/*
 * Maps Theme objects to and from rows of the theme table through two column sets. ASSOCIATIONS
 * carries only the id and the example story reference, while FULL carries every stored column.
 * toModel reads by position, so each COLUMNS array must list columns in the order its index reads
 * expect. bind writes by column name into ContentValues. Structured fields are kept as JSON text
 * through JsonConverter, and the example story object itself is never a column.
 */
package com.zenmelio.steller.data.db.theme;

import android.content.ContentValues;
import android.database.Cursor;

import com.zenmelio.common.data.db.JsonConverter;
import com.zenmelio.common.data.model.Entities;
import com.zenmelio.sqlite.model.Projection;
import com.zenmelio.sqlite.model.converter.Converters;
import com.zenmelio.steller.data.common.model.theme.DefaultTemplates;

public class ThemeProjections {
    /**
     * Reads or writes only the link from a theme to its example story; a Theme built from it has
     * every other field at its default.
     */
    public static final Projection<Theme> ASSOCIATIONS = new Projection<Theme> () {
        private final String[] COLUMNS = {"id", "exampleStoryId"};
        @Override
        public String[] getColumns() {
            return COLUMNS;
        }

        @Override
        public Theme toModel(Cursor cursor) {
            Theme theme = new Theme();
            int col = 0;
            theme.setId(cursor.getLong(col++));
            // A NULL exampleStoryId column leaves the field null instead of reading it as a
            // number.
            if (!cursor.isNull(col)) {
                theme.setExampleStoryId(cursor.getLong(col++));
            }
            return theme;
        }

        @Override
        public ContentValues bind(ContentValues values, Theme theme) {
            values.put("id", theme.getId());
            // A null id is put as a null value, which stores SQL NULL and so clears the link.
            values.put("exampleStoryId", theme.getExampleStoryId());
            return values;
        }
    };

    public static final Projection<Theme> FULL = new Projection<Theme> () {
        // toModel below reads by index, so this order is the contract: for example, moving
        // "promoted" from the end would make index 13 read some other column.
        private final String[] COLUMNS = {
                "id",
                "revision",
                "name",
                "attribution",
                "attributionEntities",
                "description",
                "defaultTemplates",
                "exampleStoryId",
                "templatesUpdated",
                "tileImageUrl",
                "tileImageBg",
                "bannerImageUrl",
                "bannerImageBg",
                "promoted"
        };

        @Override
        public String[] getColumns() {
            return COLUMNS;
        }

        @Override
        public Theme toModel(Cursor cursor) {
            Theme theme = new Theme();
            // id and revision are read without a NULL check; the nullable text and JSON columns
            // below are guarded so their fields stay null.
            theme.setId(cursor.getLong(0));
            theme.setRevision(cursor.getLong(1));
            if (!cursor.isNull(2)) {
                theme.setName(cursor.getString(2));
            }
            if (!cursor.isNull(3)) {
                theme.setAttribution(cursor.getString(3));
            }
            if (!cursor.isNull(4)) {
                // The column holds JSON text, which JsonConverter decodes into an Entities object;
                // bind encodes it back with toDb.
                theme.setAttributionEntities((Entities) Converters.get(JsonConverter.class)
                        .toModel(cursor.getString(4), Entities.class));
            }
            if (!cursor.isNull(5)) {
                theme.setDescription(cursor.getString(5));
            }
            if (!cursor.isNull(6)) {
                theme.setDefaultTemplates((DefaultTemplates) Converters.get(JsonConverter.class)
                        .toModel(cursor.getString(6), DefaultTemplates.class));
            }
            if (!cursor.isNull(7)) {
                theme.setExampleStoryId(cursor.getLong(7));
            }
            // templatesUpdated is read without a NULL check, like id and revision.
            theme.setTemplatesUpdated(cursor.getLong(8));
            if (!cursor.isNull(9)) {
                theme.setTileImageUrl(cursor.getString(9));
            }
            if (!cursor.isNull(10)) {
                theme.setTileImageBg(cursor.getString(10));
            }
            if (!cursor.isNull(11)) {
                theme.setBannerImageUrl(cursor.getString(11));
            }
            if (!cursor.isNull(12)) {
                theme.setBannerImageBg(cursor.getString(12));
            }
            // The flag is stored as an integer, and any value above zero counts as true: 1 gives
            // true, 0 gives false.
            theme.setPromoted(cursor.getInt(13) > 0);
            return theme;
        }

        @Override
        public ContentValues bind(ContentValues values, Theme theme) {
            values.put("id", theme.getId());
            values.put("revision", theme.getRevision());
            values.put("name", theme.getName());
            values.put("attribution", theme.getAttribution());
            // Encodes the object to JSON text with the same converter that toModel uses to decode
            // it.
            values.put("attributionEntities", Converters.get(JsonConverter.class)
                    .toDb(theme.getAttributionEntities(), Entities.class));
            values.put("description", theme.getDescription());
            values.put("defaultTemplates", Converters.get(JsonConverter.class)
                    .toDb(theme.getDefaultTemplates(), DefaultTemplates.class));
            values.put("exampleStoryId", theme.getExampleStoryId());
            values.put("templatesUpdated", theme.getTemplatesUpdated());
            values.put("tileImageUrl", theme.getTileImageUrl());
            values.put("tileImageBg", theme.getTileImageBg());
            values.put("bannerImageUrl", theme.getBannerImageUrl());
            values.put("bannerImageBg", theme.getBannerImageBg());
            // The Boolean is stored as an integer, which toModel reads back with getInt.
            values.put("promoted", theme.isPromoted());
            return values;
        }
    };
}
