/*
 * Serves user-related operations for the logged-in user by calling the remote user API and
 * reflecting each result in local storage. Reads map API responses to models and pass them through
 * the user cache or the document cache, with a caller-chosen FetchStrategy. Writes call the API
 * first. On success they adjust local user, collection or document records, often through a
 * separate subscription to BackgroundObserver, so the returned Observable does not wait for those
 * saves. The follow bookkeeping methods chain repository reads and saves with concat so each step
 * runs after the previous one completes. The injected authUserId scopes every self-directed call,
 * and the documents keyed "self", "settings" and "linked_accounts" hold cached copies that the
 * writes rewrite or delete.
 */
package com.zenmelio.steller.data.service.user;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zenmelio.common.data.api.error.OptimisticLockException;
import com.zenmelio.common.data.model.CursorableList;
import com.zenmelio.common.data.service.FetchStrategy;
import com.zenmelio.common.rx.BackgroundObserver;
import com.zenmelio.common.rx.Observables;
import com.zenmelio.common.utils.CompositeProgressTracker;
import com.zenmelio.common.utils.ProgressListener;
import com.zenmelio.steller.app.user.UserScope;
import com.zenmelio.steller.common.RequestContext;
import com.zenmelio.steller.data.api.user.AuthUserDto;
import com.zenmelio.steller.data.api.user.ChangePasswordDto;
import com.zenmelio.steller.data.api.user.FacebookTokenDto;
import com.zenmelio.steller.data.api.user.LinkedAccountDto;
import com.zenmelio.steller.data.api.user.SocialTokenDto;
import com.zenmelio.steller.data.api.user.UserApiService;
import com.zenmelio.steller.data.api.user.UserSettingsDto;
import com.zenmelio.steller.data.common.Feeds;
import com.zenmelio.steller.data.common.model.ResponseList;
import com.zenmelio.steller.data.db.collection.CollectionRepository;
import com.zenmelio.steller.data.db.collection.StoryCollection;
import com.zenmelio.steller.data.db.collection.StoryCollectionProjections;
import com.zenmelio.steller.data.db.document.DocumentRepository;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.data.db.user.UserProjections;
import com.zenmelio.steller.data.db.user.UserRepository;
import com.zenmelio.steller.data.service.authentication.AuthUser;
import com.zenmelio.steller.data.service.common.ModelMapper;
import com.zenmelio.steller.data.service.document.DocumentCache;
import com.zenmelio.steller.data.service.upload.UploadService;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

/**
 * The logged-in user's id is injected once into a final field, so each instance acts for exactly
 * one user.
 */
@UserScope
public class UserService {

    /**
     * Caps retries in updateSettings. The retry predicate sees counts 1, 2 and 3 on successive
     * failures, so only the first two lock failures resubscribe, giving at most three attempts in
     * total.
     */
    private static final int MAX_OPTIMISTIC_LOCK_RETRIES = 3;

    /**
     * An anonymous TypeReference subclass keeps the generic element type, so the document cache
     * can restore the cached linked accounts as a typed list; a plain Class literal cannot carry
     * List<LinkedAccountDto>.
     */
    private static final TypeReference<List<LinkedAccountDto>> LINKED_ACCOUNTS_TYPE =
            new TypeReference<List<LinkedAccountDto>>() {};

    private final UserApiService api;
    private final UserCache cache;
    private final UserRepository userRepository;
    private final CollectionRepository collectionRepository;
    private final UploadService uploadService;
    private final DocumentCache documentCache;
    private final DocumentRepository documentRepository;

    /**
     * Used as the acting user in follow, settings, password and linked-account calls, and as the
     * record whose following and follower counts change.
     */
    private final long authUserId;

    /**
     * Only stores the collaborators; nothing is called here, so construction has no side effects.
     */
    @Inject
    public UserService(
            DocumentCache documentCache,
            DocumentRepository documentRepository,
            UserApiService api,
            UserCache cache,
            UserRepository userRepository,
            CollectionRepository collectionRepository,
            UploadService uploadService,
            @Named("auth-user-id") long authUserId) {
        this.documentCache = documentCache;
        this.documentRepository = documentRepository;
        this.api = api;
        this.cache = cache;
        this.userRepository = userRepository;
        this.collectionRepository = collectionRepository;
        this.uploadService = uploadService;
        this.authUserId = authUserId;
    }

    /**
     * Accepts a follow request.
     */
    public Observable<Void> acceptFollowRequest(long userId) {
        // The local flag is cleared in doOnNext through its own subscription. The caller's
        // Observable emits as soon as the API succeeds, without waiting for the save. If the API
        // call fails, the stored flag stays set.
        return api.acceptFollowRequest(userId, authUserId)
                .doOnNext(v -> {
                    userRepository.get(userId, UserProjections.COMPACT)
                            .flatMap((user) -> {
                                user.setFollowRequestReceived(false);
                                return userRepository.save(user, UserProjections.COMPACT);
                            })
                        .subscribe(BackgroundObserver.get());
                })
                .map(Observables::toVoid);
    }

    /**
     * Ignores a follow request.
     */
    public Observable<Void> ignoreFollowRequest(long userId) {
        // Locally this matches acceptFollowRequest: only followRequestReceived is cleared, and no
        // follower count changes.
        return api.ignoreFollowRequest(userId, authUserId)
                .doOnNext(v -> {
                    userRepository.get(userId, UserProjections.COMPACT)
                            .flatMap((user) -> {
                                user.setFollowRequestReceived(false);
                                return userRepository.save(user, UserProjections.COMPACT);
                            })
                            .subscribe(BackgroundObserver.get());
                })
                .map(Observables::toVoid);
    }

    /**
     * The mapped User is handed to the user cache under its id with the FULL projection, so the
     * strategy decides how the network result and the stored record are combined.
     */
    public Observable<User> get(long userId, FetchStrategy strategy) {
        return api.get(userId)
                .map(ModelMapper.INSTANCE::from)
                .compose(cache.process(userId, UserProjections.FULL, strategy));
    }

    /**
     * Gets information on the current user.
     */
    public Observable<AuthUser> self(FetchStrategy strategy) {
        // The cache is applied to the raw AuthUserDto before mapping, so the "self" document
        // stores the DTO form. changePassword decodes it with that same type, and update deletes
        // it.
        return api.self()
                .compose(documentCache.process(AuthUserDto.class, "self", strategy))
                .map(ModelMapper.INSTANCE::from);
    }

    public Observable<CursorableList<User>> find(String query, String cursor) {
        return api.find(query, cursor)
                .map(ModelMapper.INSTANCE::fromUsers)
                .doOnNext((users) -> {
                    // Search results are saved in the background but not routed through a cached
                    // feed, so each search always reflects the API response.
                    userRepository.save(users.getData()).subscribe(BackgroundObserver.get());
                });
    }

    public Observable<User> findByUsername(String username) {
        return api.findByUsername(username, "FULL")
                .map((users) -> {
                    // Exactly one match is required. An empty result or two results throws
                    // UsernameNotFoundException inside map, which reaches the subscriber as
                    // onError.
                    if (users.getData().size() != 1) {
                        throw new UsernameNotFoundException(username);
                    }

                    return users.getData().get(0);
                })
                .map(ModelMapper.INSTANCE::from)
                .doOnNext((user) -> {
                    // Stored with the FULL projection, matching the "FULL" detail level requested
                    // from the API.
                    userRepository.save(user, UserProjections.FULL).subscribe(BackgroundObserver.get());
                });
    }

    /**
     * Each page is cached under a feed key built from the user id and the cursor, so every cursor
     * value gets its own entry. The follower and like lists below use the same pattern with their
     * own keys.
     */
    public Observable<CursorableList<User>> following(long userId, String cursor, FetchStrategy strategy) {
        return api.following(userId, cursor)
                .map(ModelMapper.INSTANCE::fromUsers)
                .compose(cache.process(Feeds.following(userId, cursor), strategy));
    }

    public Observable<CursorableList<User>> findFollowersByCollection(
            long collectionId, String cursor, FetchStrategy strategy) {
        return api.findFollowersByCollection(collectionId, cursor)
                .map(ModelMapper.INSTANCE::fromUsers)
                .compose(cache.process(Feeds.followersByCollection(collectionId, cursor), strategy));
    }

    public Observable<CursorableList<User>> findFollowersByUser(
            long userId, String cursor, FetchStrategy strategy) {
        return api.findFollowersByUser(userId, cursor)
                .map(ModelMapper.INSTANCE::fromUsers)
                .compose(cache.process(Feeds.followersByUser(userId, cursor), strategy));
    }

    public Observable<CursorableList<User>> findLikesByStory(
            long storyId, String cursor, FetchStrategy strategy) {
        return api.findLikesByStory(storyId, cursor)
                .map(ModelMapper.INSTANCE::fromUsers)
                .compose(cache.process(Feeds.likesByStory(storyId, cursor), strategy));
    }

    /**
     * Follows a user.
     */
    public Observable<Void> follow(RequestContext context, long userId) {
        // The local update passes explicit as false. Following a private account that is not
        // implicitly followed therefore records only a sent request and changes no counts.
        return api.follow(context, userId, authUserId)
                .doOnNext(v -> {
                    updateFollowState(userId, false)
                            .subscribe(BackgroundObserver.get());
                })
                .map(Observables::toVoid);
    }

    /**
     * Marks a user as sending us a follow request.
     */
    public Observable<Void> followRequestReceived(long userId) {
        // Makes no API call. Unlike accept and ignore, the save is part of the returned chain, so
        // the caller sees its completion or error.
        return userRepository.get(userId, UserProjections.COMPACT)
                .flatMap((user) -> {
                    user.setFollowRequestReceived(true);
                    return userRepository.save(user, UserProjections.COMPACT);
                })
                .map(Observables::toVoid);
    }

    /**
     * Unfollows a user.
     */
    public Observable<Void> unfollow(long userId) {
        // The local unfollow bookkeeping runs in the background once the API confirms.
        return api.unfollow(userId, authUserId)
                .doOnNext(v -> {
                    updateUnfollowState(userId)
                            .subscribe(BackgroundObserver.get());
                })
                .map(Observables::toVoid);
    }

    /**
     * Updates follow state because the user FOLLOWED someone
     */
    public Observable<Void> updateFollowState(long userId, boolean explicit) {
        // Runs the three updates one after another, in order. The filter only guards the first
        // step; the collection step runs whether or not the user was already explicitly followed,
        // and the following count only grows when the first step records a new follow.
        // lastOrDefault(null) makes the result emit exactly one item even
        // when every step emits nothing.
        final boolean[] followed = {false};
        return Observable.concat(
                userRepository.get(userId, UserProjections.COMPACT)
                        .filter(v -> !v.isExplicitlyFollowed())
                        .flatMap((user) -> {
                            // Example: a private account, not implicitly followed, with explicit
                            // false, only gets followRequestSent. The followed flag stays false,
                            // so the third step's filter drops the logged-in user and the
                            // following count is unchanged.
                            if (user.isPrivateAccount() && !user.isImplicitlyFollowed() && !explicit) {
                                // Send a follow request, do not actually follow the person
                                user.setFollowRequestSent(true);
                            } else {
                                // Follow the user because that person has an open account,
                                // is already implicitly followed, OR this is an explicit follow
                                user.setExplicitlyFollowed(true);
                                user.setImplicitlyFollowed(false);
                                user.setFollowRequestSent(false);
                                // The target's follower count grows by one, for example from 10 to
                                // 11. It changes only in this branch.
                                user.setFollowers(user.getFollowers() + 1);
                                // A one-element array stands in for a mutable local, since lambdas
                                // capture only effectively final variables. concat subscribes to
                                // the third source only after this save completes, so the filter
                                // there reads the updated value.
                                followed[0] = true;
                            }
                            return userRepository.save(user, UserProjections.COMPACT);
                        }),
                collectionRepository.findByUser(userId, StoryCollectionProjections.COMPACT)
                        .flatMap(cs -> {
                            for (StoryCollection c : cs) {
                                // Every collection owned by the followed user becomes implicitly
                                // followed, and any explicit follow flag on it is dropped.
                                c.setExplicitlyFollowed(false);
                                c.setImplicitlyFollowed(true);
                            }
                            return collectionRepository.save(cs);
                        }),
                userRepository.get(authUserId, UserProjections.COMPACT)
                        .filter(v -> followed[0])
                        .flatMap((user) -> {
                            user.setFollowing(user.getFollowing() + 1);
                            return userRepository.save(user, UserProjections.COMPACT);
                        })
        ).compose(Observables.lastOrDefault(null)).map(Observables::toVoid);
    }

    /**
     * Updates follow state because the user was FOLLOWED
     */
    public Observable<Void> updateFollowedState(long userId) {
        // These two chains are only assembled here. They run when concat subscribes to them, after
        // the target user's save completes.
        Observable<User> updateCurrentUserFollowers =
                userRepository.get(authUserId, UserProjections.COMPACT)
                        .flatMap((user) -> {
                            user.setFollowers(user.getFollowers() + 1);
                            return userRepository.save(user, UserProjections.COMPACT);
                        });
        Observable<List<StoryCollection>> updateCurrentUserCollectionFollower =
                collectionRepository.findByUser(authUserId, StoryCollectionProjections.COMPACT)
                        .flatMap(cs -> {
                            for (StoryCollection c : cs) {
                                // Every collection of the logged-in user gains one follower, for
                                // example 4 to 5. No flag guards this, so a repeated call for the
                                // same user adds again.
                                c.setFollowers(c.getFollowers() + 1);
                            }
                            return collectionRepository.save(cs);
                        });
        return Observable.concat(
                userRepository.get(userId, UserProjections.COMPACT)
                        .flatMap((user) -> {
                            // The other user now follows the logged-in user, and their own
                            // following count rises by one.
                            user.setFollowsYou(true);
                            user.setFollowing(user.getFollowing() + 1);
                            return userRepository.save(user, UserProjections.COMPACT);
                        }),
                updateCurrentUserCollectionFollower,
                updateCurrentUserFollowers)
            .compose(Observables.lastOrDefault(null))
            .map(Observables::toVoid);
    }

    /**
     * Updates follow state because the user UNFOLLOWED someone
     */
    private Observable<Void> updateUnfollowState(long userId) {
        // The target user's flags are all reset, including a pending request. Then their
        // collections lose both follow flags, and the logged-in user's following count drops by
        // one if the user was explicitly followed.
        final boolean[] wasFollowed = {false};
        return Observable.concat(
                userRepository.get(userId, UserProjections.COMPACT)
                        .flatMap((user) -> {
                            // Read before the flags are cleared. concat guarantees the third step
                            // sees this value after the save finishes.
                            wasFollowed[0] = user.isExplicitlyFollowed();
                            user.setExplicitlyFollowed(false);
                            user.setImplicitlyFollowed(false);
                            user.setFollowRequestSent(false);
                            // The follower count is decremented only if the user was explicitly followed.
                            if (wasFollowed[0]) {
                                // Example: 11 becomes 10 after an explicit follow. With only a
                                // pending request, the count is left unchanged.
                                user.setFollowers(user.getFollowers() - 1);
                            }
                            return userRepository.save(user, UserProjections.COMPACT);
                        }),
                collectionRepository.findByUser(userId, StoryCollectionProjections.COMPACT)
                        .flatMap(collections -> {
                            for (StoryCollection c : collections) {
                                c.setExplicitlyFollowed(false);
                                c.setImplicitlyFollowed(false);
                            }
                            return collectionRepository.save(collections);
                        }),
                userRepository.get(authUserId, UserProjections.COMPACT)
                        .filter(v -> wasFollowed[0])
                        .flatMap((user) -> {
                            user.setFollowing(user.getFollowing() - 1);
                            return userRepository.save(user, UserProjections.COMPACT);
                        })
        ).compose(Observables.lastOrDefault(null)).map(Observables::toVoid);
    }

    /**
     * Updates a user, uploading its media first.
     *
     * @param user The user object to update with any mutable attributes set to
     *             their updated values.
     * @param listener The progress listener
     */
    public Observable<User> update(User user, ProgressListener listener) {
        // The whole progress weight of 1 goes to the media upload. The API calls that follow
        // report no progress.
        CompositeProgressTracker tracker = new CompositeProgressTracker(listener);
        // After the upload, the current server revision is fetched and copied onto the caller's
        // user, so the update carries the latest revision. The FULL save and the deletion of
        // "self" are zipped. Concatenating VOID makes the delete side emit, so zip can produce the
        // updated user.
        return uploadService.upload(user, tracker.track(1f))
                .flatMap((u) -> api.get(user.getId())
                        .doOnNext(dto -> {
                            // Mutates the User object the caller passed in.
                            user.setRevision(dto.getRevision());
                        })
                        .flatMap(dto -> api.update(user.getId(), ModelMapper.INSTANCE.from(user)))
                        .map(ModelMapper.INSTANCE::from)
                        .flatMap((updated) -> Observable.zip(
                                userRepository.save(updated, UserProjections.FULL),
                                documentRepository.delete("self")
                                        .concatWith(Observables.VOID),
                                (a, b) -> updated))
                );
    }

    public Observable<UserAvailability> availability(String field, String value) {
        // The field and value go to the API as given, and the response is only mapped.
        return api.availability(field, value)
                .map(ModelMapper.INSTANCE::from);
    }

    /**
     * Changes the logged-in user's password and updates the authenticated
     * user.
     *
     * Note: This only works for the currently logged-in user.
     *
     * @param currentPassword Old password
     * @param newPassword New password
     */
    public Observable<Void> changePassword(String currentPassword, String newPassword) {
        ChangePasswordDto dto = new ChangePasswordDto();
        dto.setNewPassword(newPassword);
        dto.setCurrentPassword(currentPassword);
        // On success, the cached "self" document is rewritten in the background with hasPassword
        // set. A later self() served from the cache then reflects it. If no such document exists,
        // nothing is saved.
        return api.changePassword(authUserId, dto)
                .doOnNext(v -> {
                    // Record that the user now has a password in the
                    // authenticated user
                    documentRepository.get("self")
                            .flatMap((document) -> {
                                // The document is decoded as AuthUserDto, the same type self()
                                // caches under "self", and is re-encoded under that key.
                                AuthUserDto authUser = documentCache.fromDocument(
                                        document, AuthUserDto.class);
                                authUser.setHasPassword(true);
                                document = documentCache.toDocument("self", authUser);
                                return documentRepository.save(document);
                            })
                            .subscribe(BackgroundObserver.get());
                })
                .map(Observables::toVoid);
    }

    /**
     * Gets the user's settings.
     */
    public Observable<UserSettings> settings(FetchStrategy strategy) {
        // The DTO is cached as the "settings" document before mapping, matching what
        // updateSettings writes back.
        return api.settings(authUserId)
                .compose(documentCache.process(UserSettingsDto.class, "settings", strategy))
                .map(ModelMapper.INSTANCE::from);
    }

    /**
     * Updates user settings.
     */
    public Observable<UserSettings> updateSettings(PartialUserSettings settings) {
        // retry resubscribes the whole upstream chain, so every attempt refetches the settings and
        // takes a fresh revision. Only OptimisticLockException triggers a retry. On success the
        // returned DTO overwrites the "settings" document before it is mapped.
        return api.settings(authUserId)
                .flatMap(dto -> {
                    // Mutates the caller's PartialUserSettings so the update is sent with the
                    // server's current revision.
                    settings.setRevision(dto.getRevision());
                    return api.updateSettings(authUserId, ModelMapper.INSTANCE.from(settings));
                })
                .retry((count, throwable) ->
                        count < MAX_OPTIMISTIC_LOCK_RETRIES && throwable instanceof OptimisticLockException)
                .flatMap((dto) -> documentRepository.save(
                                documentCache.toDocument("settings", dto))
                        .map(d -> dto))
                .map(ModelMapper.INSTANCE::from);
    }

    /**
     * Links an account to the user's profile.
     */
    public Observable<Void> linkAccount(LinkedAccount account) {
        SocialTokenDto token;
        // Each known account type yields its own token DTO. An unknown type throws
        // IllegalStateException directly from this method, before any Observable is returned.
        switch (account.getType()) {
            case INSTAGRAM:
                token = ModelMapper.INSTANCE.instagramTokenFrom(account);
                break;
            case TWITTER:
                token = ModelMapper.INSTANCE.twitterTokenFrom(account);
                break;
            case FACEBOOK:
                // This token is built directly, carrying the force flag and the access token from
                // the account.
                FacebookTokenDto fbToken = new FacebookTokenDto();
                fbToken.setForce(account.isForce());
                fbToken.setFacebookAccessToken(account.getFacebookAccessToken());
                token = fbToken;
                break;
            default:
                throw new IllegalStateException("Unknown account type: " + account);
        }
        // Deleting "linked_accounts" makes the next linkedAccounts call unable to use the stale
        // list. Concatenating VOID ensures at least one item reaches map even if the delete emits
        // nothing.
        return api.linkAccount(authUserId, account.getType().getApiName(), token)
                .flatMap(nothing ->
                        documentRepository.delete("linked_accounts").concatWith(Observables.VOID))
                .map(Observables::toVoid);
    }

    /**
     * Unlinks a linked account.
     */
    public Observable<Void> unlinkAccount(LinkedAccount account) {
        // Uses the same cache invalidation as linkAccount.
        return api.unlinkAccount(authUserId, account.getType().getApiName())
                .flatMap(nothing ->
                        documentRepository.delete("linked_accounts").concatWith(Observables.VOID))
                .map(Observables::toVoid);
    }

    public Observable<List<LinkedAccount>> linkedAccounts(FetchStrategy strategy) {
        // The response wrapper is unwrapped before caching, so the stored document holds a bare
        // list that LINKED_ACCOUNTS_TYPE can decode.
        return api.linkedAccounts(authUserId)
                .map(ResponseList::getData)
                .compose(documentCache.process(LINKED_ACCOUNTS_TYPE, "linked_accounts", strategy))
                .map(ModelMapper.INSTANCE::fromLinkedAccounts);
    }

    /**
     * Gets the user's friends.
     */
    public Observable<CursorableList<User>> friends(LinkedAccount.Type type, String cursor, FetchStrategy strategy) {
        // The API name serves both as the request path value and as part of the feed key. Each
        // account type and cursor pair is therefore cached separately for the logged-in user.
        String apiName = type.getApiName();

        return api.friends(authUserId, apiName, cursor)
                .map(ModelMapper.INSTANCE::fromUsers)
                .compose(cache.process(Feeds.friendsByUserAndSocial(authUserId, apiName, cursor), strategy));
    }

    public Observable<Void> share(long storyId, String target) {
        // Sharing changes no local state, so the result is only reduced to Void.
        return api.share(storyId, target)
                .map(Observables::toVoid);
    }
}
