/*
 * Serves hashtag data from the story API as observables of Hashtag models, mapping each response's
 * data through the shared ModelMapper. Searches call the API anew on every subscription and wrap
 * the result in a CursorableList. The featured list is built once per service instance and
 * replayed.
 */
package com.zenmelio.steller.data.service.story;

import com.zenmelio.common.data.model.CursorableList;
import com.zenmelio.steller.app.user.UserScope;
import com.zenmelio.steller.data.api.story.StoryApiService;
import com.zenmelio.steller.data.service.common.ModelMapper;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

@UserScope
public class HashtagService {

    private final StoryApiService api;
    /**
     * Built in the constructor with a replaying cache, so only the first subscriber triggers the
     * API call; later subscribers get the same list, or the same error.
     */
    private final Observable<List<Hashtag>> featured;

    @Inject
    public HashtagService(final StoryApiService api) {
        this.api = api;
        this.featured = api.featuredHashtags()
                .map(hashtags -> ModelMapper.INSTANCE.fromHashtags(hashtags.getData()))
                .cacheWithInitialCapacity(1);
    }

    public Observable<CursorableList<Hashtag>> find(final String query) {
        return api.findHashtags(query)
                // Map object graph to db entity graph
                .map(hashtags -> ModelMapper.INSTANCE.fromHashtags(hashtags.getData()))
                // Map to cursorable list
                .map(CursorableList::new);
    }

    public Observable<List<Hashtag>> featured() {
        return featured;
    }

}
