/*
 * Maps Document rows to and from the model. FULL lists the columns to read, turns a cursor row
 * into a Document, and fills ContentValues for writes.
 */
package com.zenmelio.steller.data.db.document;

import android.content.ContentValues;
import android.database.Cursor;

import com.zenmelio.sqlite.model.Projection;

public class DocumentProjections {
    public static final Projection<Document> FULL = new Projection<Document>() {
        private final String[] COLUMNS = {
                DocumentTable.INSTANCE.ID,
                DocumentTable.INSTANCE.NAME,
                DocumentTable.INSTANCE.VALUE
        };

        @Override
        public String[] getColumns() {
            return COLUMNS;
        }

        @Override
        public Document toModel(Cursor c) {
            Document out = new Document();
            // Columns are read by index, so the reads must keep the order of COLUMNS. A NULL name
            // or value skips its setter.
            int i = 0;
            out.setId(c.getLong(i++));
            if (!c.isNull(i)) out.setName(c.getString(i));
            i++;
            if (!c.isNull(i)) out.setValue(c.getString(i));
            i++;
            return out;
        }

        @Override
        public ContentValues bind(ContentValues values, Document model) {
            // ID is not bound, so an insert gets it from the table and an update never changes it.
            values.put(DocumentTable.INSTANCE.NAME, model.getName());
            values.put(DocumentTable.INSTANCE.VALUE, model.getValue());
            return values;
        }
    };
}
