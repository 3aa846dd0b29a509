package com.zenmelio.steller.data.service.upload.field;

/**
 * Gets/sets the remote uri string of an object.
 */
public interface MediaField {
    /**
     * Stores the given remote URL string on the wrapped object, replacing any earlier value.
     */
    void set(String url);

    String get();
}
