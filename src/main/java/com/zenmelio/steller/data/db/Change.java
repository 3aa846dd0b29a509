/*
 * An immutable record of one change to an identifiable entity. An update carries the entity and
 * the projection it was loaded with. A deletion carries only the id, with entity and projection
 * left null.
 */
package com.zenmelio.steller.data.db;

import com.zenmelio.common.data.db.Identifiable;
import com.zenmelio.sqlite.model.Projection;

public class Change<T extends Identifiable> {

    private final long id;
    private final T entity;
    private final Projection<T> projection;
    private final boolean deleted;

    /**
     * Reads the id from the entity, so entity must be non-null.
     */
    public Change(T entity, Projection<T> projection) {
        this.id = entity.getId();
        this.entity = entity;
        this.projection = projection;
        this.deleted = false;
    }

    /**
     * Builds a deletion marker. getEntity and getProjection return null here, so consumers should
     * check isDeleted before using them.
     */
    public Change(long id) {
        this.id = id;
        this.entity = null;
        this.projection = null;
        this.deleted = true;
    }

    public long getId() {
        return id;
    }

    public T getEntity() {
        return entity;
    }

    public Projection<T> getProjection() {
        return projection;
    }

    public boolean isDeleted() {
        return deleted;
    }
}
