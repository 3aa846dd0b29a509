package com.zenmelio.common.rx.cache;

import java.io.OutputStream;

import rx.Single;

/**
 * Fills a missing cache entry; the caller commits what was written only after the Single succeeds.
 */
public interface CacheLoader
{
    /**
     * Subscribing to the return value should begin the processes of generating the data
     * and populating the output stream.
     *
     * @param key          The key to load
     * @param outputStream The stream to write the loaded data to
     * @return A single that completes once the data has been written
     */
    Single<Void> load(String key, OutputStream outputStream);
}
