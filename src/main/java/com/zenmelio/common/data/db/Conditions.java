package com.zenmelio.common.data.db;

import com.google.common.base.Joiner;

import java.util.Collection;

/**
 * Helpers for building where clauses.
 */
public class Conditions {

    /**
     * Holds static helpers only, so it is not instantiable.
     */
    private Conditions() {
    }

    /**
     * Builds an {@code =} condition by coercing a boolean to an integer.
     *
     * @param column The column name
     * @param value  The operand value
     * @return The SQL fragment
     */
    public static String eq(String column, boolean value) {
        // SQLite has no boolean type, so true and false compare as 1 and 0.
        return column + " = " + (value ? 1 : 0);
    }

    /**
     * Builds an {@code =} condition.
     *
     * @param column The column name
     * @param value  The operand value
     * @return The SQL fragment
     */
    public static String eq(String column, long value) {
        // Values are inlined into the SQL text rather than bound as arguments. Longs need no
        // quoting.
        return column + " = " + value;
    }

    /**
     * Builds an {@code IN} condition.
     *
     * @param column The column name
     * @param values The operand values
     * @return The SQL fragment
     */
    public static String in(String column, Collection<Long> values) {
        // For example, in("id", [4, 7]) gives "id IN (4,7)". An empty collection gives "id IN ()".
        StringBuilder sb = new StringBuilder(column);
        sb.append(" IN (");
        Joiner.on(",").appendTo(sb, values);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Builds a {@code NOT IN} condition.
     *
     * @param column The column name
     * @param values The operand values
     * @return The SQL fragment
     */
    public static String notIn(String column, Collection<Long> values) {
        // For example, notIn("id", [4, 7]) gives "id NOT IN (4,7)".
        StringBuilder sb = new StringBuilder(column);
        sb.append(" NOT IN (");
        Joiner.on(",").appendTo(sb, values);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Builds a {@code DESC} order by condition.
     *
     * @param column The column name
     * @return The SQL fragment
     */
    public static String desc(String column) {
        return column + " DESC";
    }

}
