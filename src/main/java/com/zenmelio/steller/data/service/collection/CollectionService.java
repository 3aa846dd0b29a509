/*
 * Bridges the remote collection API and the local collection and user repositories through RxJava
 * Observables. Reads fetch from the API, map responses with ModelMapper and hand them to
 * CollectionCache together with a feed key and a FetchStrategy. Follow and unfollow call the API
 * and then adjust the local follow flags and follower counts in a separate background
 * subscription. Create and update first upload the collection's files through UploadService, then
 * call the API and save the server's result locally in the background. Delete removes the local
 * row only after the API call emits.
 */
package com.zenmelio.steller.data.service.collection;

import com.zenmelio.common.data.model.CursorableList;
import com.zenmelio.common.data.service.FetchStrategy;
import com.zenmelio.common.rx.BackgroundObserver;
import com.zenmelio.common.rx.Observables;
import com.zenmelio.common.utils.CompositeProgressTracker;
import com.zenmelio.common.utils.ProgressListener;
import com.zenmelio.steller.app.user.UserScope;
import com.zenmelio.steller.data.api.collection.CollectionApiService;
import com.zenmelio.steller.data.common.Feeds;
import com.zenmelio.steller.data.db.collection.CollectionRepository;
import com.zenmelio.steller.data.db.collection.StoryCollection;
import com.zenmelio.steller.data.db.collection.StoryCollectionProjections;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.data.db.user.UserProjections;
import com.zenmelio.steller.data.db.user.UserRepository;
import com.zenmelio.steller.data.service.common.ModelMapper;
import com.zenmelio.steller.data.service.upload.UploadService;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

/**
 * Talks to the API and updates the local DB.
 */
@UserScope
public class CollectionService {
    private final CollectionApiService api;
    private final CollectionCache cache;
    private final CollectionRepository collectionRepository;
    private final UploadService uploadService;
    private final UserRepository userRepository;
    /**
     * Identity of the signed-in user, sent as the follower in follow and unfollow calls.
     */
    private final long authUserId;

    @Inject
    public CollectionService(CollectionApiService api,
                             CollectionCache cache,
                             CollectionRepository collectionRepository,
                             UploadService uploadService,
                             UserRepository userRepository,
                             @Named("auth-user-id") long authUserId) {
        this.api = api;
        this.cache = cache;
        this.collectionRepository = collectionRepository;
        this.uploadService = uploadService;
        this.userRepository = userRepository;
        this.authUserId = authUserId;
    }

    /**
     * The collection id is the cache key, and the FULL projection is used, unlike the COMPACT one
     * that the follow-state updates read and write.
     */
    public Observable<StoryCollection> get(final long collectionId, FetchStrategy strategy) {
        return api.get(collectionId)
                .map(ModelMapper.INSTANCE::from)
                .compose(cache.process(collectionId, StoryCollectionProjections.FULL, strategy));
    }

    public Observable<CursorableList<StoryCollection>> findByStory(long storyId, String cursor, FetchStrategy strategy) {
        return api.findByStory(storyId, cursor)
                .map(ModelMapper.INSTANCE::fromCollections)
                .compose(cache.process(Feeds.collectionsByStory(storyId, cursor), strategy));
    }

    /**
     * Reduces the collections for this story and user to a set of their ids, for example
     * collections 4, 9, 9 give {4, 9}.
     */
    public Observable<Set<Long>> findByStoryAndUser(long storyId, long userId, FetchStrategy strategy) {
        return api.findByStoryAndUser(storyId, userId)
                .map(ModelMapper.INSTANCE::fromCollections)
                .compose(cache.process(Feeds.collectionsByStoryAndUser(storyId, userId), strategy))
                .flatMap(stories -> {
                    // The set is presized to the list length; duplicate ids collapse, so the set
                    // may end up smaller.
                    Set<Long> storyIds = new HashSet<>(stories.getData().size());
                    for (StoryCollection story : stories.getData()) {
                        storyIds.add(story.getId());
                    }
                    return Observable.just(storyIds);
                });
    }

    public Observable<CursorableList<StoryCollection>> findByTopic(long topicId, String cursor, FetchStrategy strategy) {
        return api.findByTopic(topicId, cursor)
                .map(ModelMapper.INSTANCE::fromCollections)
                .compose(cache.process(Feeds.collectionsByTopic(topicId, cursor), strategy));
    }

    public Observable<CursorableList<StoryCollection>> findByUser(long userId, String cursor, FetchStrategy strategy) {
        return api.findByUser(userId, cursor)
                .map(ModelMapper.INSTANCE::fromCollections)
                .compose(cache.process(Feeds.collectionsByUser(userId, cursor), strategy));
    }

    /**
     * The local follow-state update is subscribed separately inside doOnNext, so the returned
     * Observable does not wait for it, and errors from it do not reach the caller.
     */
    public Observable<Void> follow(long id) {
        return api.follow(id, authUserId)
                .doOnNext(o -> updateFollowState(id).subscribe(BackgroundObserver.get()))
                .map(Observables::toVoid);
    }

    /**
     * Mirrors follow, but only the collection's local state is reverted; the implicit user follow
     * added by updateFollowState is left as it is.
     */
    public Observable<Void> unfollow(long id) {
        return api.unfollow(id, authUserId)
                .doOnNext(o -> updateUnfollowState(id).subscribe(BackgroundObserver.get()))
                .map(Observables::toVoid);
    }

    /**
     * Marks the stored collection as explicitly followed and adds one follower, then implicitly
     * follows its owner if the owner is not followed yet.
     */
    public Observable<Void> updateFollowState(long collectionId) {
        return collectionRepository.get(collectionId, StoryCollectionProjections.COMPACT)
                .flatMap(collection -> {
                    // An already followed collection emits nothing, so the follower count is not
                    // incremented twice.
                    if (collection.isImplicitlyFollowed() || collection.isExplicitlyFollowed()) {
                        return Observable.empty();
                    }
                    collection.setExplicitlyFollowed(true);
                    // For example, 10 followers become 11.
                    collection.setFollowers(collection.getFollowers() + 1);

                    Observable<StoryCollection> follow =
                            collectionRepository.save(collection, StoryCollectionProjections.COMPACT);

                    // Implicitly follow the user
                    User user = collection.getUser();
                    Observable<User> followUser;
                    // The user's count rises only when neither follow flag was set, for the same
                    // reason as on the collection.
                    if (!user.isExplicitlyFollowed() && !user.isImplicitlyFollowed()) {
                        user.setImplicitlyFollowed(true);
                        user.setFollowers(user.getFollowers() + 1);
                        followUser = userRepository.save(user, UserProjections.COMPACT);
                    } else {
                        followUser = Observable.empty();
                    }

                    // Concat saves the collection first and then the user; if the user needs no
                    // change, only the collection save emits.
                    return Observable.concat(follow, followUser);
                })
                .compose(Observables.lastOrDefault(null))
                .map(Observables::toVoid);
    }

    /**
     * Clears both follow flags and removes one follower, but only if the collection was followed
     * in either way.
     */
    private Observable<Void> updateUnfollowState(long collectionId) {
        return collectionRepository.get(collectionId, StoryCollectionProjections.COMPACT)
                .flatMap(collection -> {
                    if (!collection.isImplicitlyFollowed() && !collection.isExplicitlyFollowed()) {
                        return Observable.empty();
                    }
                    collection.setImplicitlyFollowed(false);
                    collection.setExplicitlyFollowed(false);
                    // For example, 11 followers become 10; the user record is not changed here.
                    collection.setFollowers(collection.getFollowers() - 1);
                    return collectionRepository.save(collection, StoryCollectionProjections.COMPACT);
                })
                .compose(Observables.lastOrDefault(null))
                .map(Observables::toVoid);
    }

    /**
     * Files are uploaded before the API create call starts, and an upload error stops the chain
     * before the API is reached.
     */
    public Observable<StoryCollection> create(StoryCollection collection, ProgressListener listener) {
        CompositeProgressTracker trackers = new CompositeProgressTracker(listener);

        // Upload associated files first
        return uploadService.upload(collection, trackers.track(1f))
                .flatMap(c -> {
                    // The request body is built from the collection argument, and the server's
                    // response is what gets emitted and saved.
                    return api.create(ModelMapper.INSTANCE.toNewCollection(collection))
                            .map(ModelMapper.INSTANCE::from)
                            .doOnNext(created -> {
                                collectionRepository.save(created, StoryCollectionProjections.FULL)
                                        .subscribe(BackgroundObserver.get());
                            });
                });
    }

    /**
     * Uploads files, then refreshes the revision from the server before sending the update.
     */
    public Observable<StoryCollection> update(StoryCollection collection, ProgressListener listener) {
        CompositeProgressTracker trackers = new CompositeProgressTracker(listener);

        // Upload associated files first
        return uploadService.upload(collection, trackers.track(1f))
                .flatMap(c -> {
                    return api.get(collection.getId())
                            .doOnNext(current -> collection.setRevision(current.getRevision()))
                            .flatMap(current -> api.update(collection.getId(), ModelMapper.INSTANCE.from(collection)))
                            .map(ModelMapper.INSTANCE::from)
                            .doOnNext(updated -> {
                                collectionRepository.save(updated, StoryCollectionProjections.FULL)
                                        .subscribe(BackgroundObserver.get());
                            });
                });
    }

    /**
     * If the API delete fails, the flatMap never runs and the local row is kept.
     */
    public Observable<Void> delete(long id) {
        return api.delete(id)
                .flatMap(ignored -> collectionRepository.delete(id))
                .map(Observables::toVoid);
    }

    /**
     * Checks the name against the API only; nothing is read from or written to the cache or the
     * repositories.
     */
    public Observable<CollectionAvailability> availability(String name) {
        return api.availability(name)
                .map(ModelMapper.INSTANCE::from);
    }
}
