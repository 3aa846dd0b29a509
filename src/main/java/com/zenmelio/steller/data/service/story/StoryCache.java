/*
 * Binds the generic ModelCache to Story entities, backed by the injected StoryRepository, and
 * marks it user-scoped for the Dagger component.
 */
package com.zenmelio.steller.data.service.story;

import com.zenmelio.common.data.service.ModelCache;
import com.zenmelio.steller.app.user.UserScope;
import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.data.db.story.StoryRepository;

import javax.inject.Inject;

@UserScope
public class StoryCache extends ModelCache<Story> {

    @Inject
    public StoryCache(final StoryRepository repository) {
        super(repository);
    }

}
