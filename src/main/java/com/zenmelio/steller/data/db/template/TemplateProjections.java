/*
 * Maps Template rows to and from the Template table through the FULL projection. Its COLUMNS list
 * fixes the order of the query result, and toModel reads each value back by that position. The
 * bind method writes the same seven columns into ContentValues. Category is stored as text through
 * EnumConverter, and layers is stored as JSON text through JsonConverter using the List<Layer>
 * type from TemplateTable.Types.
 */
package com.zenmelio.steller.data.db.template;

import android.content.ContentValues;
import android.database.Cursor;

import com.zenmelio.common.data.db.JsonConverter;
import com.zenmelio.sqlite.model.Projection;
import com.zenmelio.sqlite.model.converter.Converters;
import com.zenmelio.sqlite.model.converter.EnumConverter;
import com.zenmelio.steller.data.api.template.TemplateCategory;

import java.util.List;

public class TemplateProjections  {

    public static final Projection<Template> FULL = new Projection<Template>() {

        // The order here is a contract with toModel: id 0, revision 1, version 2, name 3, order 4,
        // category 5, layers 6. Reordering these requires changing toModel the same way.
        private final String[] COLUMNS = {
                TemplateTable.INSTANCE.ID,
                TemplateTable.INSTANCE.REVISION,
                TemplateTable.INSTANCE.VERSION,
                TemplateTable.INSTANCE.NAME,
                TemplateTable.INSTANCE.ORDER_,
                TemplateTable.INSTANCE.CATEGORY,
                TemplateTable.INSTANCE.LAYERS
        };

        @Override
        public String[] getColumns() {
            return COLUMNS;
        }

        @Override
        public Template toModel(Cursor c) {
            final Template t = new Template();
            int col = 0;
            t.setId(c.getLong(col++));
            t.setRevision(c.getLong(col++));
            t.setVersion(c.getInt(col++));
            // Name, category and layers are nullable, so a SQL NULL skips the setter and leaves
            // the model field at its default.
            if (!c.isNull(col)) t.setName(c.getString(col));
            // The index is advanced outside the if so that a NULL name still moves col from 3 to
            // 4.
            col++;
            t.setOrder(c.getInt(col++));
            if (!c.isNull(col)) t.setCategory((TemplateCategory) Converters.get(EnumConverter.class).toModel(c.getString(col), TemplateCategory.class));
            col++;
            // Layers is the last column, so col is not advanced after it.
            if (!c.isNull(col)) t.setLayers((List) Converters.get(JsonConverter.class).toModel(c.getString(col), TemplateTable.Types.LAYERS));
            return t;
        }

        @Override
        public ContentValues bind(ContentValues values, Template model) {
            values.put(TemplateTable.INSTANCE.ID, model.getId());
            values.put(TemplateTable.INSTANCE.REVISION, model.getRevision());
            values.put(TemplateTable.INSTANCE.VERSION, model.getVersion());
            values.put(TemplateTable.INSTANCE.NAME, model.getName());
            values.put(TemplateTable.INSTANCE.ORDER_, model.getOrder());
            // These conversions mirror toModel, so values written here read back into the same
            // category and layer list.
            values.put(TemplateTable.INSTANCE.CATEGORY, Converters.get(EnumConverter.class).toDb(model.getCategory(), TemplateCategory.class));
            values.put(TemplateTable.INSTANCE.LAYERS, Converters.get(JsonConverter.class).toDb(model.getLayers(), TemplateTable.Types.LAYERS));
            return values;
        }
    };
}
