package com.zenmelio.common.data.db;

/**
 * Defines projection names shared across multiple models.
 */
public class Projections {

    /**
     * Projection name constants shared by models. Each value equals its constant's name.
     */
    public static final String COMPACT = "COMPACT";

    public static final String ASSOCIATIONS = "ASSOCIATIONS";

}
