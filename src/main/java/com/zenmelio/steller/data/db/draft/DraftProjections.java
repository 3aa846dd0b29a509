/*
 * Converts between Draft models and draft table rows. FULL names the columns, reads a cursor row
 * by index into a Draft, and fills ContentValues for writes. Pages are stored as JSON text through
 * JsonConverter with DraftTable.Types.PAGES. The id is read but never bound, and the theme object
 * and path are not among the columns.
 */
package com.zenmelio.steller.data.db.draft;

import android.content.ContentValues;
import android.database.Cursor;

import com.zenmelio.common.data.db.JsonConverter;
import com.zenmelio.sqlite.model.Projection;
import com.zenmelio.sqlite.model.converter.Converters;
import com.zenmelio.steller.data.common.model.page.Page;

import java.util.List;

public class DraftProjections {
    public static final Projection<Draft> FULL = new Projection<Draft>() {
        private final String[] COLUMNS = {
                "id",
                "themeId",
                "ephemeral",
                "parentId",
                "storyId",
                "coverSrc",
                "pages",
                "updated"
        };

        @Override
        public String[] getColumns() {
            return COLUMNS;
        }

        @Override
        public Draft toModel(Cursor c) {
            Draft out = new Draft();
            // Reads go by index, so their order must match COLUMNS exactly. A NULL in a nullable
            // column skips its setter.
            int i = 0;
            out.setId(c.getLong(i++));
            if (!c.isNull(i)) out.setThemeId(c.getLong(i));
            i++;
            // ephemeral is stored as a number, so any value above 0 reads back as true.
            out.setEphemeral(c.getInt(i++) > 0);
            if (!c.isNull(i)) out.setParentId(c.getLong(i));
            i++;
            if (!c.isNull(i)) out.setStoryId(c.getLong(i));
            i++;
            if (!c.isNull(i)) out.setCoverSrc(c.getString(i));
            i++;
            // Decoded pages go through setPages, which renumbers positions. A NULL column leaves
            // pages null, and getPageCount then reports 0.
            if (!c.isNull(i))
                out.setPages((List<Page>) Converters.get(JsonConverter.class).toModel(c.getString(i),
                        DraftTable.Types.PAGES));
            i++;
            out.setUpdated(c.getLong(i++));
            return out;
        }

        @Override
        public ContentValues bind(ContentValues values, Draft model) {
            values.put("themeId", model.getThemeId());
            values.put("ephemeral", model.isEphemeral());
            values.put("parentId", model.getParentId());
            values.put("storyId", model.getStoryId());
            values.put("coverSrc", model.getCoverSrc());
            values.put("pages",
                    Converters.get(JsonConverter.class).toDb(model.getPages(),
                            DraftTable.Types.PAGES));
            values.put("updated", model.getUpdated());
            return values;
        }
    };
}
