/*
 * Runs the SQL for drafts on the draft database: lookup by id, a check of which ids still exist,
 * saving, listing persistent or ephemeral drafts, and deletion. Rows become Draft models through a
 * Projection, and every cursor is closed in a finally block even when conversion throws. save
 * chooses between insert and update from the draft's id and writes any new id back to the model.
 */
package com.zenmelio.steller.data.db.draft;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenmelio.common.data.db.Conditions;
import com.zenmelio.sqlite.model.Projection;
import com.zenmelio.steller.app.user.UserScope;
import com.zenmelio.steller.data.db.DraftDb;
import com.zenmelio.steller.data.db.Tables;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

@UserScope
public class DraftQueries {

    private final SQLiteDatabase database;

    @Inject
    public DraftQueries(@DraftDb SQLiteDatabase db) {
        database = db;
    }

    /**
     * Get the draft with the given id
     *
     * @param id     the id of the draft to get
     * @param projection the projection for the query
     * @return the draft, or null if there is no single match
     */
    public Draft get(long id, Projection<Draft> projection) {
        // The caller picks the Projection, and its columns must match the order its toModel reads.
        Cursor cursor = database.query(Tables.DRAFT.getName(), projection.getColumns(),
                Conditions.eq("id", id),
                null, null, null, null);
        try {
            if (cursor.getCount() == 1) {
                Draft out;
                cursor.moveToFirst();
                out = projection.toModel(cursor);
                return out;
            } else {
                return null;
            }
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    public Set<Long> getExistingIds(Collection<Long> ids) {
        // The query is built as raw SQL with the IN clause from Conditions.in, and no selection
        // arguments are passed.
        String stmt = "SELECT " + "id" + " FROM " + Tables.DRAFT.getName() + " " +
                "WHERE " + Conditions.in("id", ids);
        Cursor cursor = database.rawQuery(stmt, null);
        try {
            // The result holds only the given ids that have a row, and repeated ids collapse into
            // one entry.
            Set<Long> out = new HashSet<>(ids.size());
            while (cursor.moveToNext()) {
                out.add(cursor.getLong(0));
            }
            return out;
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    public void save(Draft draft) {
        // The timestamp is set before binding, so the stored updated value matches the model's.
        draft.setUpdated(System.currentTimeMillis());

        ContentValues values = new ContentValues();
        DraftProjections.FULL.bind(values, draft);

        // A new draft is inserted and takes the row id that insert returns, which is -1 if the
        // insert fails.
        if (draft.isNew()) {
            // Don't need to attempt an update - it's new
            long id = database.insert(Tables.DRAFT.getName(),
                    null, values);
            draft.setId(id);
        } else {
            // Example: draft 7 whose row was deleted updates 0 rows and is inserted again. Since
            // id is not bound, AUTOINCREMENT gives it a new id that is never 7.
            int rows = database.update(Tables.DRAFT.getName(),
                    values, Conditions.eq("id", draft.getId()), null);
            // No row with this id any more, so insert it again
            if (rows == 0) {
                long id = database.insert(Tables.DRAFT.getName(),
                        null, values);
                draft.setId(id);
            }
        }
    }

    public List<Draft> persistent() {
        Cursor cursor = database.query(Tables.DRAFT.getName(), DraftProjections.FULL.getColumns(),
                Conditions.eq("ephemeral", false),
                null, null, null, Conditions.desc("updated"), null);
        try {
            // The cursor's row count presizes the list, and rows are added in the order the query
            // returns them.
            List<Draft> out = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                out.add(DraftProjections.FULL.toModel(cursor));
            }
            return out;
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    public List<Draft> ephemeral() {
        // Same shape as persistent, but filtered to ephemeral drafts.
        Cursor cursor = database.query(Tables.DRAFT.getName(), DraftProjections.FULL.getColumns(),
                Conditions.eq("ephemeral", true),
                null, null, null, Conditions.desc("updated"), null);
        try {
            List<Draft> out = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                out.add(DraftProjections.FULL.toModel(cursor));
            }
            return out;
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    public boolean delete(long draftId) {
        int deleted = database.delete(Tables.DRAFT.getName(), Conditions.eq("id", draftId), null);
        // Returns true only when exactly one row was removed, and false when no draft had that id.
        return deleted == 1;
    }
}
