package com.zenmelio.sqlite.model;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Maps one model type to a fixed set of columns. toModel reads those columns and bind writes them
 * back.
 */
public interface Projection<T> {
    /**
     * Names of columns for this projection.
     *
     * @return names of columns for this projection
     */
    String[] getColumns();

    /**
     * Convert a cursor record into a model object.
     *
     * @param cursor cursor with projection columns
     * @return model object with projection data populated
     */
    T toModel(Cursor cursor);

    /**
     * Convert a model object into values for this projection.
     *
     * @param values content values for this projection
     * @param model  model object
     * @return content values for this projection
     */
    ContentValues bind(ContentValues values, T model);
}
