/*
 * Fetches featured-user lists from the user API and converts each response with ModelMapper. It
 * then routes the result through FeaturedUserCache under a feed key, passing along the caller's
 * FetchStrategy. Both methods follow the same api-map-compose chain and differ only in the request
 * and the key.
 */
package com.zenmelio.steller.data.service.user;

import com.zenmelio.common.data.model.CursorableList;
import com.zenmelio.common.data.service.FetchStrategy;
import com.zenmelio.steller.app.user.UserScope;
import com.zenmelio.steller.data.api.user.UserApiService;
import com.zenmelio.steller.data.common.Feeds;
import com.zenmelio.steller.data.db.user.FeaturedUser;
import com.zenmelio.steller.data.service.common.ModelMapper;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Searching for featured users.
 */
@UserScope
public class FeaturedUserService {
    private final UserApiService api;
    private final FeaturedUserCache cache;

    @Inject
    public FeaturedUserService(UserApiService api, FeaturedUserCache cache) {
        this.api = api;
        this.cache = cache;
    }

    public Observable<CursorableList<FeaturedUser>> findTopTopicAuthors(
            final long topicId, final FetchStrategy strategy) {
        // The cache transformer is keyed by Feeds.topTopicAuthors(topicId), so the key depends
        // only on the topic id and not on the strategy.
        return api.findTopTopicAuthors(topicId)
                .map(ModelMapper.INSTANCE::fromFeaturedUsers)
                .compose(cache.process(Feeds.topTopicAuthors(topicId), strategy));
    }

    public Observable<CursorableList<FeaturedUser>> onboardingUsers(
            final List<Long> excludeIds, final FetchStrategy strategy) {
        // The cache key is derived from the same excludeIds list sent to the API, keeping the
        // request and its key in step.
        return api.onboardingUsers(excludeIds)
                .map(ModelMapper.INSTANCE::fromFeaturedUsers)
                .compose(cache.process(Feeds.onboardingUsers(excludeIds), strategy));
    }
}
