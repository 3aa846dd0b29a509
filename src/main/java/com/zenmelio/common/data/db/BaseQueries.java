package com.zenmelio.common.data.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenmelio.sqlite.model.Projection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common operations for SQLiteDatabases.
 *
 * @param <T> The model type
 */
public abstract class BaseQueries<T extends Identifiable> {

    private static final Logger logger = LoggerFactory.getLogger(BaseQueries.class);

    /**
     * The number of IDs handled per batch when pruning rows.
     */
    public static final int PRUNE_BATCH_SIZE = 100;

    protected final SQLiteDatabase database;

    protected final String tableName;

    protected final String idColumn;

    /**
     * The table and ID column names are concatenated into SQL text as they are, so they must be
     * valid identifiers.
     */
    public BaseQueries(SQLiteDatabase database, String tableName, String idColumn) {
        this.database = database;
        this.tableName = tableName;
        this.idColumn = idColumn;
    }

    /**
     * Looks up an item in the database by it's ID and converts the
     * result into a model.
     *
     * @param id         The model ID
     * @param projection Defines what columns to include in the result
     * @return The model or null
     */
    public T get(long id, Projection<T> projection) {
        try (Cursor cursor = database.query(tableName, projection.getColumns(),
                Conditions.eq(idColumn, id), null, null, null, null)) {
            // Zero matching rows and several matching rows both yield null rather than picking
            // one.
            if (cursor.getCount() != 1) {
                return null;
            }
            // A fresh cursor sits before the first row, so it has to be moved before reading.
            cursor.moveToFirst();
            // The single-row lookup never calls join(). Only the bulk finders apply it.
            return projection.toModel(cursor);
        }
    }

    /**
     * Finds models by the list of specified IDs. This method first obtains a
     * map of model by ID and then arranges the results to match the order of
     * {@code ids}.
     *
     * @param ids        The model IDs
     * @param projection Defines what columns to include in the result
     * @return A list of models
     */
    public List<T> findByIds(Collection<Long> ids, Projection<T> projection) {
        Map<Long, T> map = findByIdsMap(ids, projection);
        List<T> list = new ArrayList<>(ids.size());
        // Iterating the requested IDs keeps the caller's order. IDs with no row are skipped, and a
        // repeated ID adds the same model twice.
        for (Long id : ids) {
            T item = map.get(id);
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Finds a set of models by IDs and returns them in an ID keyed map.
     *
     * @param ids        The model IDs
     * @param projection Defines what columns to include in the result
     * @return A map of models keyed by ID
     */
    public Map<Long, T> findByIdsMap(Collection<Long> ids, Projection<T> projection) {
        List<T> models = findByIdsUnordered(ids, projection);
        Map<Long, T> map = new HashMap<>(ids.size());
        for (T model : models) {
            map.put(model.getId(), model);
        }
        return map;
    }

    /**
     * Finds a list of models by IDs, but the order of the models is
     * indeterminate.
     *
     * @param ids        The model IDs
     * @param projection Defines what columns to include in the result
     * @return A list of models
     */
    public List<T> findByIdsUnordered(Collection<Long> ids, Projection<T> projection) {
        // An empty request returns an empty immutable list without touching the database.
        if (ids.isEmpty()) {
            return Collections.emptyList();
        }
        try (Cursor cursor = database.query(tableName, projection.getColumns(),
                Conditions.in(idColumn, ids), null, null, null, null)) {
            List<T> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(projection.toModel(cursor));
            }
            // Join runs once over the whole batch, after every row has been converted.
            join(list);
            return list;
        }
    }

    /**
     * Hook method for derived classes to extend functionality with additional
     * joins. This method is only called during bulk finds. This method can
     * mutate the list items.
     *
     * @param list A list of models before any joins are performed
     */
    public void join(List<T> list) {
    }

    /**
     * Inserts or replaces a set of models in the database.
     *
     * @param collection Model data
     * @param projection Defines how to convert the model into columns
     */
    public void save(Collection<T> collection, Projection<T> projection) {
        // Nothing to save, so the existence query is skipped.
        if (collection.isEmpty()) {
            return;
        }

        List<Long> ids = new ArrayList<>(collection.size());
        for (T model : collection) {
            ids.add(model.getId());
        }

        // One query decides insert versus update for every model, instead of one exists() call per
        // model.
        Set<Long> existing = getExistingIds(ids);
        // The same ContentValues is reused across models without clear(). Any key a bind leaves
        // unset keeps the previous model's value.
        ContentValues cv = new ContentValues();
        for (T model : collection) {
            projection.bind(cv, model);
            upsert(model.getId(), cv, existing.contains(model.getId()));
        }
    }

    /**
     * Inserts or overwrites an existing model.
     *
     * @param model      The model to insert
     * @param projection Defines how to convert the model into columns
     */
    public void save(T model, Projection<T> projection) {
        ContentValues cv = new ContentValues();
        projection.bind(cv, model);
        boolean exists = exists(model.getId());
        upsert(model.getId(), cv, exists);
    }

    /**
     * Upserts data into the database. The exists parameter should be
     * determined by using {@link #exists(long)} prior to calling this method.
     *
     * @param id       The resource ID
     * @param cv       The content values
     * @param existing Set this to true if a record with resource ID exists
     */
    public void upsert(long id, ContentValues cv, boolean existing) {
        // An update matches by ID. A count other than 1 is logged as a warning and not reported to
        // the caller.
        if (existing) {
            int result = database.update(tableName, cv, Conditions.eq(idColumn, id), null);
            if (result != 1) {
                logger.warn("Could not update local model: {}", id);
            }
        } else {
            // The id argument is used only for updates. The bound values must include the ID
            // column for the inserted row to carry it.
            database.insert(tableName, null, cv);
        }
    }

    /**
     * Checks to see if a resource already exists in the database.
     *
     * @param id The resource ID
     * @return True if the record exists
     */
    public boolean exists(long id) {
        String query = "SELECT " + idColumn + " FROM " + tableName + " WHERE " +
                Conditions.eq(idColumn, id);
        try (Cursor cursor = database.rawQuery(query, null)) {
            // Only exactly one matching row counts as existing.
            return cursor.getCount() == 1;
        }
    }

    /**
     * Returns a set of existing IDs from a list of IDs.
     *
     * @param ids A list of resource IDs
     * @return A set of existing IDs
     */
    public Set<Long> getExistingIds(Collection<Long> ids) {
        String query = "SELECT " + idColumn + " FROM " + tableName + " WHERE " +
                Conditions.in(idColumn, ids);
        try (Cursor cursor = database.rawQuery(query, null)) {
            Set<Long> set = new HashSet<>(ids.size());
            while (cursor.moveToNext()) {
                set.add(cursor.getLong(0));
            }
            return set;
        }
    }

    /**
     * Deletes relations that don't share resource IDs with a second set.
     *
     * @param ids List of remote resource IDs
     * @return The number of rows affected
     */
    public int prune(Collection<Long> ids) {
        // An empty remote set means every local row is stale, so the whole table is cleared.
        if (ids.isEmpty()) {
            return database.delete(tableName, null, null);
        }
        // Below the batch size, a single NOT IN delete is used. Larger sets are diffed in memory,
        // so each delete names at most PRUNE_BATCH_SIZE IDs.
        if (ids.size() < PRUNE_BATCH_SIZE) {
            return deleteByNotInIds(ids);
        }
        String query = "SELECT " + idColumn + " FROM " + tableName;
        try (Cursor cursor = database.rawQuery(query, null)) {
            List<Long> stale = new ArrayList<>(PRUNE_BATCH_SIZE);
            int affected = 0;
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                if (!ids.contains(id)) {
                    stale.add(id);
                    // Deletes happen in chunks while the cursor is open. For example, 250 stale
                    // IDs give deletes of 100 and 100, then 50 at the end.
                    if (stale.size() == PRUNE_BATCH_SIZE) {
                        affected += deleteByIds(stale);
                        stale.clear();
                    }
                }
            }
            // This flushes the final partial batch. deleteByIds returns 0 when the batch is empty.
            return affected + deleteByIds(stale);
        }
    }

    /**
     * Deletes a model by ID.
     *
     * @param id The model ID
     * @return True if a row was deleted
     */
    public boolean delete(long id) {
        return database.delete(tableName, Conditions.eq(idColumn, id), null) > 0;
    }

    /**
     * Deletes models by ID.
     *
     * @param ids List of resource IDs
     * @return The number of rows affected
     */
    public int deleteByIds(Collection<Long> ids) {
        // An empty list deletes nothing and skips the query.
        if (ids.isEmpty()) {
            return 0;
        }
        return database.delete(tableName, Conditions.in(idColumn, ids), null);
    }

    /**
     * Deletes models whose IDs are not in the given list.
     *
     * @param ids List of resource IDs
     * @return The number of rows affected
     */
    public int deleteByNotInIds(Collection<Long> ids) {
        // An empty list deletes nothing here, unlike prune(), which clears the whole table for an
        // empty list.
        if (ids.isEmpty()) {
            return 0;
        }
        return database.delete(tableName, Conditions.notIn(idColumn, ids), null);
    }

}
