/*
 * Runs one story feed whose source is picked by the feed type given to onAttach, and keeps the
 * loaded stories in step with change events. When the user component arrives, it stores the
 * service and auth state and subscribes to changes for stories the adapter holds; storyline feeds
 * also refresh on newly created stories. Every page that is set, appended or prepended has
 * attributions stripped from the signed-in user's own stories. Likes update the story at once and
 * are reverted if the request fails. Story creation runs a storage permission check, then opens
 * authoring or sign-in, and onActivityResult carries on after sign-in.
 */
package com.zenmelio.steller.ui.feed.story;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.zenmelio.common.app.IAnalytics;
import com.zenmelio.common.data.model.Entities;
import com.zenmelio.common.feed.FeedLoader;
import com.zenmelio.common.feed.IdentifiableFeedAdapter;
import com.zenmelio.common.rx.Observables;
import com.zenmelio.common.ui.Thumbnail;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.user.Session;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.common.ConnectivityChecker;
import com.zenmelio.steller.data.Preferences;
import com.zenmelio.steller.data.db.Change;
import com.zenmelio.steller.data.db.ChangeBus;
import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.data.db.story.StoryProjections;
import com.zenmelio.steller.data.service.story.StoryService;
import com.zenmelio.steller.ui.common.PermissionsHandler;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter;
import com.zenmelio.steller.ui.feed.FeedPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.subscriptions.SerialSubscription;

public class StoryFeedPresenter extends FeedPresenter<Story> {

    private static final Logger logger = LoggerFactory.getLogger(StoryFeedPresenter.class);

    /**
     * Request codes sent with started activities and permission requests, so that onActivityResult
     * and the permission handler can tell the results apart.
     */
    private static final int SIGN_IN_CREATE_STORY_REQUEST = 201;

    private static final int CREATE_STORY_REQUEST = 202;

    /**
     * The V2 flow has its own sign-in code so that a successful sign-in resumes V2 authoring
     * rather than the older editor; both flows then share CREATE_STORY_REQUEST.
     */
    private static final int SIGN_IN_CREATE_V2_STORY_REQUEST = 203;

    private static final int REQUEST_AUTHORING_PERMISSIONS = 220;

    private static final int REQUEST_AUTHORING_PERMISSIONS_RATIONALE = 221;

    // Result code returned by sign-in when the user should continue to story creation
    private static final int SIGN_IN_RESULT_CREATE_STORY = 100;

    /**
     * Setting a SerialSubscription unsubscribes its previous value, so a repeated onUserComponent
     * replaces the change stream instead of adding a second one.
     */
    private final SerialSubscription changeSubscription = new SerialSubscription();

    private final SerialSubscription createdSubscription = new SerialSubscription();

    private ConnectivityChecker connectivityChecker;
    private IAnalytics analytics;
    private final Preferences prefs;
    private StoryService service;
    private ChangeBus changeBus;

    /**
     * Set by onAttach and read by both getFeed and onUserComponent, so onAttach must run before
     * either of them.
     */
    private StoryFeedFragment.Type type;

    /**
     * Meaning depends on type: collection, user or topic id, or the argument to the liked and
     * suggested queries.
     */
    private long id;

    /**
     * Used only by the KEYWORD, HASHTAG and TOP feeds.
     */
    private String query;

    private boolean authenticated;

    /**
     * Compared with each story's owner in clearOwnAttributions.
     */
    private long authUserId;

    /**
     * Holds the handler from the latest create request so that permission results can be routed to
     * it; stays null until a create flow starts.
     */
    private PermissionsHandler storagePermHandler;

    @Inject
    public StoryFeedPresenter(ConnectivityChecker connectivityChecker,
                              Preferences prefs,
                              IAnalytics analytics) {
        super(false);
        register(changeSubscription);
        register(createdSubscription);
        this.connectivityChecker = connectivityChecker;
        this.analytics = analytics;
        this.prefs = prefs;
    }

    public void onAttach(StoryFeedFragment.Type type, long id, String query) {
        this.type = type;
        this.id = id;
        this.query = query;
    }

    public boolean isVersionRated() {
        return prefs.isVersionRated();
    }

    public void onAuthorClick(long userId) {
        navigator().navigateToProfile(userId);
    }

    public void onEntityClick(Entities.Entity entity) {
        navigator().navigateToEntity(entity);
    }

    public void onTitleClick(Story story, ImageView image) {
        openStory(story, image);
    }

    public void onStoryCoverClick(Story story, View image) {
        openStory(story, image);
    }

    public void onStoryLikesClick(long storyId) {
        navigator().navigateToStoryLikes(storyId);
    }

    /**
     * Toggles from the story's current flag, which likeStory and unlikeStory change before their
     * requests finish.
     */
    public void onStoryLikeClick(Story story) {
        if (story.isLiked()) {
            unlikeStory(story);
        } else {
            likeStory(story);
        }
    }

    public void onStoryCommentsClick(long storyId) {
        navigator().navigateToStoryComments(storyId);
    }

    public void onStoryAttributionTopicClick(Long topicId) {
        navigator().navigateToTopic(topicId);
    }

    public void onStoryAttributionCollectionClick(Long collectionId) {
        navigator().navigateToCollection(collectionId);
    }

    @Override
    protected void onUserComponent(UserComponent component) {
        this.service = component.storyService();
        changeBus = component.changes();
        this.authenticated = component.isAuthenticated();
        this.authUserId = component.getAuthUserId();
        // Only changes to stories already in the adapter pass on; changes to stories this feed
        // never loaded are dropped after the hop to the main thread, where the adapter changes.
        changeSubscription.set(changeBus.observeStories()
                .observeOn(schedulers.forMainThread())
                .filter(change -> {
                    IdentifiableFeedAdapter<Story> adapter = getAdapter();
                    return adapter.contains(change.getId());
                })
                .lift(pauseWhileNotResumed())
                .subscribe(this::onStoryChanged,
                        Observables::onErrorLog));
        // Only the storyline refreshes when a story is created; other feed types ignore creations.
        if (type == StoryFeedFragment.Type.STORYLINE) {
            createdSubscription.set(changeBus.observeCreatedStories()
                    .observeOn(schedulers.forMainThread())
                    .lift(pauseWhileNotResumed())
                    .subscribe(story -> onRefresh(),
                            Observables::onErrorLog));
        }
    }

    @Override
    protected void load() {
        // A new loader is built on each load, so the feed function reflects the current type and
        // authentication state.
        setLoader(new FeedLoader<>(getFeed()));
    }

    @Override
    protected void onSet(List<Story> items) {
        clearOwnAttributions(items);
    }

    @Override
    protected void onAppend(List<Story> items) {
        clearOwnAttributions(items);
    }

    @Override
    protected void onPrepend(List<Story> items) {
        clearOwnAttributions(items);
    }

    /**
     * Removes topic and collection attribution from stories whose owner is the signed-in user. For
     * example, with authUserId 42, a story by user 42 has all four fields nulled, while a story by
     * user 7 keeps them.
     */
    private void clearOwnAttributions(List<Story> stories) {
        for (Story story : stories) {
            if (story.getUserId() == authUserId) {
                story.setAttributionCollection(null);
                story.setAttributionCollectionId(null);
                story.setAttributionTopic(null);
                story.setAttributionTopicId(null);
            }
        }
    }

    /**
     * Maps the feed type to a function of page and strategy. SUGGESTED and TOP ignore the page
     * argument, so every page request runs the same query.
     */
    private FeedLoader.Feed<Story> getFeed() {
        switch (type) {
            case COLLECTION:
                return (page, strategy) -> service.findByCollection(id, page, strategy);
            case KEYWORD:
                return (page, strategy) -> service.findByKeyword(query, page, strategy);
            case HASHTAG:
                return (page, strategy) -> service.findByHashtag(query, page, strategy);
            case STORYLINE:
                // Signed-in users get their storyline and others get the welcome feed, based on
                // the flag captured in onUserComponent.
                return authenticated ?
                        service::storyline :
                        service::welcome;
            case LIKES:
                return (page, strategy) -> service.findLikedByUser(id, page, strategy);
            case USER:
                return (page, strategy) -> service.findByUser(id, page, strategy);
            case TOPIC:
                return (page, strategy) -> service.findByTopic(id, page, strategy);
            case SUGGESTED:
                return (page, strategy) -> service.suggested(id, strategy);
            case TOP:
                return (page, strategy) -> service.top(query, strategy);

            default:
                // A type with no case here fails at load time rather than showing an empty feed.
                throw new IllegalArgumentException("Invalid feed type: " + type);
        }
    }

    /**
     * A deletion removes the story by id. Any other change is merged into the held item through
     * the change bus using the compact projection.
     */
    final void onStoryChanged(Change<Story> change) {
        IdentifiableFeedAdapter<Story> adapter = getAdapter();
        if (change.isDeleted()) {
            adapter.remove(change.getId());
        } else {
            adapter.update(change.getId(), item ->
                    changeBus.apply(item, StoryProjections.COMPACT, change));
        }
    }

    /**
     * Sign-in results continue to authoring only when the sign-in screen returns the create-story
     * code; any other result, and any unlisted request code, is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case SIGN_IN_CREATE_STORY_REQUEST:
                if (resultCode == SIGN_IN_RESULT_CREATE_STORY) {
                    activityNavigator.navigateToAuthoring(CREATE_STORY_REQUEST);
                }
                break;
            case CREATE_STORY_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    // The refresh waits until the presenter's activation emits, so it does not run
                    // while the screen is inactive.
                    activation.subscribe(() -> onRefresh(),
                            Observables::onErrorLog);
                }
                break;
            case SIGN_IN_CREATE_V2_STORY_REQUEST:
                if (resultCode == SIGN_IN_RESULT_CREATE_STORY) {
                    activityNavigator.navigateToAuthoringV2(CREATE_STORY_REQUEST);
                }
                break;
        }
    }

    /**
     * The permission handler calls createStory once the check finishes; it is kept so that
     * onRequestPermissionsResult can reach it.
     */
    public void onCreateStory() {
        storagePermHandler = PermissionsHandler.checkStorage(
                view,
                this::createStory,
                REQUEST_AUTHORING_PERMISSIONS,
                REQUEST_AUTHORING_PERMISSIONS_RATIONALE);
    }

    public void onCreateStoryV2() {
        storagePermHandler = PermissionsHandler.checkStorage(
                view,
                this::createStoryV2,
                REQUEST_AUTHORING_PERMISSIONS,
                REQUEST_AUTHORING_PERMISSIONS_RATIONALE);
    }

    /**
     * Signed-out users are sent to sign-in with a code that makes onActivityResult open authoring
     * afterwards.
     */
    final void createStory(boolean storageGranted) {
        if (Session.isAuthenticated()) {
            activityNavigator.navigateToAuthoring(CREATE_STORY_REQUEST);
        } else {
            activityNavigator.navigateToSignIn(SIGN_IN_CREATE_STORY_REQUEST);
        }
    }

    final void createStoryV2(boolean storageGranted) {
        if (Session.isAuthenticated()) {
            activityNavigator.navigateToAuthoringV2(CREATE_STORY_REQUEST);
        } else {
            activityNavigator.navigateToSignIn(SIGN_IN_CREATE_V2_STORY_REQUEST);
        }
    }

    /**
     * Does nothing unless the presenter is ACTIVE. The player receives the whole loaded feed and
     * the tapped story's id, so the adapter's feed list must be an ArrayList or the cast fails.
     */
    private void openStory(Story story, View view) {
        if (state == UserScopedPresenter.State.ACTIVE) {
            new Thumbnail(story.getCoverSrc320x480(),
                    view.getWidth(),
                    view.getHeight());
            navigator().navigatePlayerViewPager(
                    view,
                    (ArrayList<Story>) getAdapter().getFeed(),
                    story.getId());
        }
    }

    /**
     * Optimistic: the flag and count change before the request. On success the like goes to
     * analytics. On failure the error shown depends on whether it was a network error, and the
     * count is restored, for example 5 to 6 and back to 5.
     */
    private void likeStory(Story story) {
        updateStoryLiked(story, true);
        // Registered with the base presenter and paused while the screen is not resumed, so the
        // result is handled on the main thread only when visible.
        register(service.like(story.getId())
                .observeOn(schedulers.forMainThread())
                .lift(pauseWhileNotResumed())
                .subscribe(result ->
                                analytics.storyLike(story.getId()),
                        e -> {
                            logger.warn("Error liking", e);

                            if (connectivityChecker.isNetworkError(e)) {
                                view.showError(R.string.network_error);
                            } else {
                                view.showGenericError();
                            }

                            updateStoryLiked(story, false);
                        }));
    }

    /**
     * Mirrors likeStory: the count drops at once, for example 6 to 5, and returns to 6 if the
     * unlike request fails.
     */
    private void unlikeStory(Story story) {
        updateStoryLiked(story, false);
        register(service.unlike(story.getId())
                .observeOn(schedulers.forMainThread())
                .lift(pauseWhileNotResumed())
                .subscribe(result ->
                                analytics.storyUnlike(story.getId()),
                        e -> {
                            logger.warn("Error unliking", e);

                            if (connectivityChecker.isNetworkError(e)) {
                                view.showError(R.string.network_error);
                            } else {
                                view.showGenericError();
                            }

                            updateStoryLiked(story, true);
                        }));
    }

    /**
     * Changes the count by exactly one and does not check the previous flag, so callers must pass
     * the opposite of the current state to keep the count consistent.
     */
    private void updateStoryLiked(Story story, boolean liked) {
        story.setLiked(liked);
        if (liked) {
            story.setLikeCount(story.getLikeCount() + 1);
        } else {
            story.setLikeCount(story.getLikeCount() - 1);
        }
    }

    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[],
                                           int[] grantResults) {
        // Results that arrive before any create flow has started are dropped.
        if (storagePermHandler != null) {
            storagePermHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Assumes the attached view is a StoryFeedFragment; any other view type throws
     * ClassCastException.
     */
    private IdentifiableFeedAdapter<Story> getAdapter() {
        return ((StoryFeedFragment) view).getAdapter();
    }

    /**
     * Marks the version as rated before opening the store page, so isVersionRated reads true
     * afterwards.
     */
    public void onRateClicked() {
        prefs.setVersionRated();
        navigator().navigateToUrl("http://play.google.com/store/apps/details?id=com.zenmelio.steller");
    }

    /**
     * Dismissing records the same flag as rating, so the prompt's state is the same either way.
     */
    @Override
    public void onRateDismissed() {
        prefs.setVersionRated();
    }
}
