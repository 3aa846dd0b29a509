/*
 * Describes the SQLite Template table: its name, its column names and its CREATE statement. A
 * single shared instance holds the names, which the projections and queries reference.
 */
package com.zenmelio.steller.data.db.template;

import com.zenmelio.sqlite.model.Table;
import com.zenmelio.sqlite.model.TypeToken;
import com.zenmelio.steller.data.common.model.page.Layer;

import java.lang.reflect.Type;
import java.util.List;

public class TemplateTable implements Table {

    public static final TemplateTable INSTANCE = new TemplateTable();

    private TemplateTable() {
        // singleton
    }

    public static class Types {
        /**
         * The anonymous TypeToken subclass keeps the generic type List<Layer>, which the JSON
         * converter needs to rebuild Layer elements.
         */
        public static final Type LAYERS = new TypeToken<List<Layer>>() {}.getType();
    }

    public final String ID         = "id";
    public final String REVISION   = "revision";
    public final String VERSION    = "version";
    public final String NAME       = "name";
    /**
     * The trailing underscore keeps the column name from colliding with the SQL keyword ORDER.
     */
    public final String ORDER_     = "order_";
    public final String CATEGORY   = "category";
    public final String LAYERS     = "layers";



    @Override
    public String getName() {
        // This name must match the table name in getCreateTableStatement.
        return "Template";
    }

    @Override
    public String getCreateTableStatement() {
        // IF NOT EXISTS makes repeated calls harmless. In SQLite, id declared as INTEGER PRIMARY
        // KEY becomes the rowid alias.
        return  "CREATE TABLE IF NOT EXISTS \"Template\" (" +
                "\"" + ID         + "\" INTEGER PRIMARY KEY, " +
                "\"" + REVISION   + "\" INTEGER, " +
                "\"" + VERSION    + "\" INTEGER, " +
                "\"" + NAME       + "\" TEXT, " +
                "\"" + ORDER_     + "\" INTEGER, " +
                "\"" + CATEGORY   + "\" TEXT, " +
                "\"" + LAYERS     + "\" TEXT" +
            ")";
    }

}
