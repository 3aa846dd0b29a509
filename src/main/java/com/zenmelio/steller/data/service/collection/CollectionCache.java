/*
 * Gives story collections a user-scoped cache built on ModelCache.
 */
package com.zenmelio.steller.data.service.collection;

import com.zenmelio.common.data.service.ModelCache;
import com.zenmelio.steller.app.user.UserScope;
import com.zenmelio.steller.data.db.collection.CollectionRepository;
import com.zenmelio.steller.data.db.collection.StoryCollection;

import javax.inject.Inject;

/**
 * Caches story collections
 */
@UserScope
public class CollectionCache extends ModelCache<StoryCollection> {

    @Inject
    public CollectionCache(CollectionRepository repository) {
        // Only passes the repository to the superclass, and adds no behaviour of its own.
        super(repository);
    }
}
