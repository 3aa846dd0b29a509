/*
 * Describes the Document table: its name, its three column names and the SQL that creates it. The
 * single shared INSTANCE supplies the column names that DocumentProjections reads.
 */
package com.zenmelio.steller.data.db.document;

import com.zenmelio.sqlite.model.Table;

public class DocumentTable implements Table {

    public static final DocumentTable INSTANCE = new DocumentTable();

    public final String ID = "id";
    public final String NAME = "name";
    public final String VALUE = "value";

    private DocumentTable() {
    }

    @Override
    public String getName() {
        return "Document";
    }

    @Override
    public String getCreateTableStatement() {
        StringBuilder out = new StringBuilder();

        // Yields CREATE TABLE IF NOT EXISTS "Document" ("id" INTEGER PRIMARY KEY AUTOINCREMENT,
        // "name" TEXT UNIQUE COLLATE NOCASE, "value" TEXT), which does nothing when the table
        // already exists.
        out.append("CREATE TABLE IF NOT EXISTS \"").append(getName()).append("\" (");
        out.append("\"").append(ID).append("\"").append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        out.append(", ");
        out.append("\"").append(NAME).append("\" TEXT UNIQUE COLLATE NOCASE");
        out.append(", ");
        out.append("\"").append(VALUE).append("\" TEXT");
        out.append(")");

        return out.toString();
    }
}
