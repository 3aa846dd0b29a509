/*
 * Adapts a story collection's header image URL to the MediaField get/set pair, so upload code can
 * read and replace it without knowing the collection type.
 */
package com.zenmelio.steller.data.service.upload.field;

import com.zenmelio.steller.data.db.collection.StoryCollection;

/**
 * The header image field of a collection.
 */
public class CollectionHeaderField implements MediaField {
    private final StoryCollection collection;

    public CollectionHeaderField(StoryCollection collection) {
        this.collection = collection;
    }

    @Override
    public void set(String url) {
        collection.setHeaderImageUrl(url);
    }

    @Override
    public String get() {
        return collection.getHeaderImageUrl();
    }
}
