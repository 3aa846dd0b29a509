package com.zenmelio.common.data.db;

/**
 * Interface for data model objects that provide an ID.
 */
public interface Identifiable {

    /**
     * BaseQueries keys lookups, maps and upserts on this value.
     */
    long getId();

}
