/*
 * Exception for a collection ID missing on lookup; the message embeds the ID, e.g. "Collection 42
 * not found", and a getter returns it.
 */
package com.zenmelio.common.data.api.error;

public class CollectionNotFoundException extends ApiException {

    private final long collectionId;

    public CollectionNotFoundException(long collectionId) {
        super("Collection " + collectionId + " not found");
        this.collectionId = collectionId;
    }

    public long getCollectionId() {
        return collectionId;
    }

}
