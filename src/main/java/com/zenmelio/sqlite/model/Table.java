package com.zenmelio.sqlite.model;

/**
 * Describes a table by its name and the SQL that creates it.
 */
public interface Table {
    /**
     * Get the name of this table.
     *
     * @return table name
     */
    String getName();

    /**
     * Get the CREATE TABLE statement for this table.
     *
     * @return create table statement
     */
    String getCreateTableStatement();
}
