package com.zenmelio.common.data.service;

/**
 * Chooses whether ModelCache reads the local cache alone or tries the source first.
 */
public enum FetchStrategy {
    /**
     * Return only the locally cached copies
     */
    CACHED_ONLY,

    /**
     * Attempt API call then fallback to cached copies
     */
    API_WITH_FALLBACK,
}
