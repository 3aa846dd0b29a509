/*
 * Wraps the story endpoints of the remote API for one signed-in user scope and keeps the local
 * story store in step with what the server accepts. Read methods map API responses into Story
 * models and hand them to StoryCache.process, whose FetchStrategy argument decides how cached and
 * fresh results combine. Feed methods filter each page down to version 4 stories before caching.
 * Write methods call the API first and only then adjust the local COMPACT copy in a detached
 * background subscription, so callers only ever see the server outcome. Actions tied to the user
 * fail early with AuthRequiredException when the injected user id is the anonymous one.
 */
package com.zenmelio.steller.data.service.story;

import static com.zenmelio.steller.data.common.Constants.ANONYMOUS_USER_ID;

import com.zenmelio.common.data.model.CursorableList;
import com.zenmelio.common.data.service.FetchStrategy;
import com.zenmelio.common.rx.BackgroundObserver;
import com.zenmelio.common.rx.Observables;
import com.zenmelio.steller.app.user.UserScope;
import com.zenmelio.steller.data.api.story.StoryApiService;
import com.zenmelio.steller.data.common.Feeds;
import com.zenmelio.steller.data.common.RateUsViewModel;
import com.zenmelio.steller.data.common.model.ResponseList;
import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.data.db.story.StoryProjections;
import com.zenmelio.steller.data.db.story.StoryRepository;
import com.zenmelio.steller.data.service.authentication.AuthRequiredException;
import com.zenmelio.steller.data.service.common.ModelMapper;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

@UserScope
public class StoryService {

    /**
     * A limit of 1 makes republish and unrepublish send one request at a time, in list order.
     */
    private static final int MAX_CONCURRENT_REPUBLISH = 1;
    private static final int MAX_REPUBLISH_RETRIES = 3;

    /**
     * May equal ANONYMOUS_USER_ID for a signed-out session; storyline, like and unlike check for
     * that before calling the API.
     */
    private final long authUserId;
    private final StoryApiService api;
    private final StoryCache cache;
    private final StoryRepository repository;

    @Inject
    public StoryService(StoryApiService api,
                        StoryCache cache,
                        StoryRepository repository,
                        @Named("auth-user-id") long authUserId) {
        this.api = api;
        this.cache = cache;
        this.repository = repository;
        this.authUserId = authUserId;
    }

    public Observable<Void> delete(long id) {
        // The server delete runs first, so if it fails the local row is left in place.
        return api.delete(id)
                .flatMap(v -> repository.delete(id))
                .map(Observables::toVoid);
    }

    public Observable<Story> get(long id, FetchStrategy strategy) {
        return api.get(id)
                .map(ModelMapper.INSTANCE::from)
                .map(story -> {
                    // Validation happens before the cache step, so a thrown exception reaches it
                    // as onError rather than as a story. Example: version 3 with 0 pages throws
                    // PagesMissingException, version 5 with no elements throws
                    // ElementsMissingException, and version 6 is not checked.
                    if (story.getVersion() < 5 && story.getPageCount() == 0) {
                        throw new PagesMissingException();
                    } else if (story.getVersion() == 5 && story.getElements().isEmpty()) {
                        throw new ElementsMissingException();
                    }
                    return story;
                })
                .compose(cache.process(id, StoryProjections.FULL, strategy));
    }

    public Observable<Story> getCompact(long id, FetchStrategy strategy) {
        return api.getCompact(id)
                .map(ModelMapper.INSTANCE::from)
                .compose(cache.process(id, StoryProjections.COMPACT, strategy));
    }

    public Observable<CursorableList<Story>> suggested(long id, FetchStrategy strategy) {
        // This endpoint returns a ResponseList, so its data is wrapped in a new CursorableList
        // before mapping, unlike the cursor-based feeds below.
        return api.suggested(id)
                .map(ResponseList::getData)
                .map(CursorableList::new)
                .map(ModelMapper.INSTANCE::fromStories)
                .map(this::filterV4)
                .compose(cache.process(Feeds.suggestedStories(id), strategy));
    }

    public Observable<CursorableList<Story>> featured(String cursor, FetchStrategy strategy) {
        // The cursor is part of the cache key built by Feeds, so each page is cached on its own.
        return api.featured(cursor)
                .map(ModelMapper.INSTANCE::fromStories)
                .map(this::filterV4)
                .compose(cache.process(Feeds.featuredStories(cursor), strategy));
    }

    public Observable<CursorableList<Story>> welcome(String cursor, FetchStrategy strategy) {
        return api.welcome(cursor)
                .map(ModelMapper.INSTANCE::fromStories)
                .map(this::filterV4)
                .compose(cache.process(Feeds.welcomeStories(cursor), strategy));
    }

    public Observable<CursorableList<Story>> storyline(String cursor, FetchStrategy strategy) {
        // Returning an error Observable here means the API is never called for an anonymous user.
        if (authUserId == ANONYMOUS_USER_ID) {
            return Observable.error(new AuthRequiredException());
        }
        return api.storyline(authUserId, cursor)
                .map(ModelMapper.INSTANCE::fromStories)
                .map(this::filterV4)
                .compose(cache.process(Feeds.storyline(authUserId, cursor), strategy));
    }

    public Observable<CursorableList<Story>> top(String range, FetchStrategy strategy) {
        return api.top(range)
                .map(ResponseList::getData)
                .map(CursorableList::new)
                .map(ModelMapper.INSTANCE::fromStories)
                .map(this::filterV4)
                .compose(cache.process(Feeds.top(range), strategy));
    }

    public Observable<CursorableList<Story>> findByUser(long id, String cursor, FetchStrategy strategy) {
        return api.findByUser(id, cursor)
                .map(ModelMapper.INSTANCE::fromStories)
                .map(this::filterV4)
                .compose(cache.process(Feeds.storiesByUser(id, cursor), strategy));
    }

    public Observable<CursorableList<Story>> findLikedByUser(long id, String cursor, FetchStrategy strategy) {
        return api.findLikedByUser(id, cursor)
                .map(ModelMapper.INSTANCE::fromStories)
                .map(this::filterV4)
                .compose(cache.process(Feeds.storiesLikedByUser(id, cursor), strategy));
    }

    public Observable<CursorableList<Story>> findByCollection(long id, String cursor, FetchStrategy strategy) {
        return api.findByCollection(id, cursor)
                .map(ModelMapper.INSTANCE::fromStories)
                .map(this::filterV4)
                .compose(cache.process(Feeds.storiesByCollection(id, cursor), strategy));
    }

    public Observable<CursorableList<Story>> findByTopic(long id, String cursor, FetchStrategy strategy) {
        return api.findByTopic(id, cursor)
                .map(ModelMapper.INSTANCE::fromStories)
                .map(this::filterV4)
                .compose(cache.process(Feeds.storiesByTopic(id, cursor), strategy));
    }

    public Observable<CursorableList<Story>> findByHashtag(String hashtag, String cursor, FetchStrategy strategy) {
        return api.findByHashtag(hashtag, cursor)
                .map(ModelMapper.INSTANCE::fromStories)
                .map(this::filterV4)
                .compose(cache.process(Feeds.storiesByHashtag(hashtag, cursor), strategy));
    }

    public Observable<CursorableList<Story>> findByKeyword(String keyword, String cursor, FetchStrategy strategy) {
        return api.findByKeyword(keyword, cursor)
                .map(ModelMapper.INSTANCE::fromStories)
                .map(this::filterV4)
                .compose(cache.process(Feeds.storiesByKeyword(keyword, cursor), strategy));
    }

    public Observable<Void> like(long storyId) {
        if (authUserId == ANONYMOUS_USER_ID) {
            return Observable.error(new AuthRequiredException());
        }
        // The local update only runs after the server emits success. The filter stops a second
        // increment when the stored copy is already liked, so likeCount 7 becomes 8 once, however
        // often this is called.
        return api.like(storyId, authUserId)
                .doOnNext(nil -> repository.get(storyId, StoryProjections.COMPACT)
                        .filter(y -> !y.isLiked())
                        .flatMap(y -> {
                            y.setLiked(true);
                            y.setLikeCount(y.getLikeCount() + 1);
                            return repository.save(y, StoryProjections.COMPACT);
                        })
                        .subscribe(BackgroundObserver.get()))
                .map(Observables::toVoid);
    }

    public Observable<Void> unlike(long storyId) {
        if (authUserId == ANONYMOUS_USER_ID) {
            return Observable.error(new AuthRequiredException());
        }
        // Mirrors like: only a stored copy that is currently liked is changed, so the count drops
        // by at most one per stored like, for example from 8 to 7.
        return api.unlike(storyId, authUserId)
                .doOnNext(nil -> repository.get(storyId, StoryProjections.COMPACT)
                            .filter(Story::isLiked)
                            .flatMap(y -> {
                                y.setLiked(false);
                                y.setLikeCount(y.getLikeCount() - 1);
                                return repository.save(y, StoryProjections.COMPACT);
                            })
                            .subscribe(BackgroundObserver.get()))
                .map(Observables::toVoid);
    }

    public Observable<Void> share(long id, String network) {
        return api.share(id, network).map(Observables::toVoid);
    }

    public Observable<Void> republish(long storyId, List<Long> ids) {
        // With concurrency 1 the ids are republished one after another. Each call is retried per
        // shouldRetry, and a failure that is not retried ends the whole stream with an error.
        return Observable.from(ids)
                .flatMap(id -> api.republish(storyId, id)
                        .retry(StoryService::shouldRetry), MAX_CONCURRENT_REPUBLISH)
                .compose(Observables.lastOrDefault(null))
                .map(Observables::toVoid)
                .doOnCompleted(() -> repository.get(storyId, StoryProjections.COMPACT)
                        .flatMap(story -> {
                            story.setCollectionCount(story.getCollectionCount() + ids.size());
                            return repository.save(story, StoryProjections.COMPACT);
                        })
                        .subscribe(BackgroundObserver.get()));
    }

    public Observable<Void> unrepublish(long storyId, List<Long> ids) {
        return Observable.from(ids)
                .flatMap(id -> api.unrepublish(storyId, id)
                        .retry(StoryService::shouldRetry), MAX_CONCURRENT_REPUBLISH)
                .compose(Observables.lastOrDefault(null))
                .map(Observables::toVoid)
                .doOnCompleted(() -> repository.get(storyId, StoryProjections.COMPACT)
                        .flatMap(story -> {
                            // Same flow as republish, subtracting ids.size() from the stored count
                            // once every request has completed.
                            story.setCollectionCount(story.getCollectionCount() - ids.size());
                            return repository.save(story, StoryProjections.COMPACT);
                        })
                        .subscribe(BackgroundObserver.get()));
    }

    static boolean shouldRetry(int attempt, Throwable throwable) {
        // RxJava 1 numbers attempts from 1. Failures at attempts 1 and 2 are retried and attempt 3
        // is final, so at most three tries are made, and only when the error's cause is an
        // IOException.
        return attempt < MAX_REPUBLISH_RETRIES && throwable.getCause() instanceof IOException;
    }

    // Keeps only stories of version 4
    final CursorableList<Story> filterV4(CursorableList<Story> stories) {
        // Removing through the iterator avoids ConcurrentModificationException. The list is
        // changed in place and returned as the same object, so a page of 20 may come back shorter
        // with its cursor untouched.
        Iterator<Story> iterator = stories.getData().iterator();
        while (iterator.hasNext()) {
            Story story = iterator.next();
            if (story.getVersion() != 4) {
                iterator.remove();
            }
        }
        return stories;
    }

    private CursorableList<Story> addRateUsBanner (CursorableList<Story> cursorableList) {
        RateUsViewModel rateUsViewModel = new RateUsViewModel();
        // Inserts the banner as the fifth entry. Per List.add(int, E), a list with fewer than four
        // items throws IndexOutOfBoundsException.
        cursorableList.getData().add(4, rateUsViewModel);
        return cursorableList;
    }
}
