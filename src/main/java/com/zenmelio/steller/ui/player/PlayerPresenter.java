/*
 * Drives a story player screen: it loads one story by id, sizes the pager once the view has laid
 * out, preloads the story's pages and builds a layout item for each pager position. setView must
 * come first because it creates the laidOut signal; onAttach supplies the id, onUserComponent
 * supplies the services, and load starts a story fetch that is held back until onLayout completes
 * laidOut. Page readiness meets in two places: preloading records finished positions in
 * pagesReadyForLayout, while the pager's items are stored in pageLayoutItemMap, and whichever
 * arrives second starts loading that item's resources. Likes are applied to the local story at
 * once and reversed if the service call fails.
 */
package com.zenmelio.steller.ui.player;

import static com.zenmelio.steller.ui.common.Constants.STORY_LAYOUT_WIDTH;

import android.content.Intent;

import com.zenmelio.common.app.IAnalytics;
import com.zenmelio.common.data.model.Entities;
import com.zenmelio.common.data.service.FetchStrategy;
import com.zenmelio.common.rx.BackgroundObserver;
import com.zenmelio.common.rx.CompletableSubject;
import com.zenmelio.common.rx.Observables;
import com.zenmelio.common.ui.text.Spans;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.common.ConnectivityChecker;
import com.zenmelio.steller.data.common.model.Pin;
import com.zenmelio.steller.data.common.model.page.Page;
import com.zenmelio.steller.data.db.Change;
import com.zenmelio.steller.data.db.ChangeBus;
import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.data.db.story.StoryProjections;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.data.db.user.UserChanges;
import com.zenmelio.steller.data.db.user.UserProjections;
import com.zenmelio.steller.data.service.story.PagesMissingException;
import com.zenmelio.steller.data.service.story.StoryService;
import com.zenmelio.steller.data.service.user.UserService;
import com.zenmelio.steller.ui.common.Dimension;
import com.zenmelio.steller.ui.common.loader.PagePreloaderFactory;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter;
import com.zenmelio.steller.ui.common.view.follow.FollowButton;
import com.zenmelio.steller.ui.common.view.follow.FollowButtonPresenter;
import com.zenmelio.steller.ui.player.page.LayoutItem;
import com.zenmelio.steller.ui.player.page.PageFactory;
import com.zenmelio.steller.ui.player.page.PageLayoutItem;
import com.zenmelio.steller.ui.player.pager.StoryPagerAdapterDataSource;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.subscriptions.SerialSubscription;

public class PlayerPresenter extends UserScopedPresenter
    implements StoryPagerAdapterDataSource, Spans.EntityListener {

    /**
     * Used as the request code when opening sign-in from onLikeClick; onActivityResult also needs
     * the result code to equal this same value before it queues a like.
     */
    private static final int POST_SIGN_IN_LIKE = 100;

    private static final Logger logger = LoggerFactory.getLogger(PlayerPresenter.class);

    // the page duration for story auto play
    private static final int STORY_AUTOPLAY_PAGE_DURATION = 5000;

    /* Dependencies */
    private final ConnectivityChecker connectivityChecker;
    private final PagePreloaderFactory pagePreloaderFactory;
    private final PageFactory pageFactory;
    private final FollowButtonPresenter followButtonPresenter;
    private final IAnalytics analytics;

    /* Injected during user scope */
    private ChangeBus changeBus;
    /**
     * Null until onUserComponent runs, so load, loadStory and the like calls depend on the user
     * scope being set up first.
     */
    private StoryService storyService;
    private UserService userService;

    /* Model */
    private long storyId;
    private Story story;
    private User user;
    private boolean authenticated;
    /**
     * Makes pager setup and page preloading happen once per view: later story emissions only
     * refresh metadata and subscriptions, and onDestroyView resets it so a new view is set up
     * again.
     */
    private boolean loaded;
    /**
     * Set by a successful sign-in started from the like button, and consumed by the next
     * onStoryLoaded, which then likes the story.
     */
    private boolean postSignInLike;

    /**
     * Each SerialSubscription unsubscribes its previous subscription when a new one is set, so
     * reloading the story or author replaces the old stream instead of adding a second one.
     */
    private final SerialSubscription storySubscription = new SerialSubscription();
    private final SerialSubscription storyChangedSubscription = new SerialSubscription();
    private final SerialSubscription userSubscription = new SerialSubscription();
    private final SerialSubscription userChangedSubscription = new SerialSubscription();

    /**
     * Keyed by page position; it holds only items the pager has created and not yet destroyed.
     */
    private final Map<Integer, PageLayoutItem> pageLayoutItemMap;
    /**
     * Positions whose preload has finished. Destroying an item keeps its position here, so a
     * recreated item loads its resources right away; only onDestroyView clears it.
     */
    private final Set<Integer> pagesReadyForLayout;

    /* View */
    private PlayerFragment view;
    /**
     * loadStory holds the story back until this completes, so pager dimensions and page scale are
     * set before any page item is built.
     */
    private CompletableSubject laidOut;

    @Inject
    public PlayerPresenter(
        ConnectivityChecker connectivityChecker,
        PagePreloaderFactory pagePreloaderFactory,
        PageFactory pageFactory,
        FollowButtonPresenter followButtonPresenter,
        IAnalytics analytics) {

        this.connectivityChecker = connectivityChecker;
        this.pagePreloaderFactory = pagePreloaderFactory;
        this.pageFactory = pageFactory;
        this.followButtonPresenter = followButtonPresenter;
        this.analytics = analytics;
        this.pageLayoutItemMap = new HashMap<>();
        this.pagesReadyForLayout = new HashSet<>();

        this.authenticated = false;

        this.loaded = false;
        this.postSignInLike = false;

        // Registered with the base presenter so these four streams are managed together with the
        // other registered subscriptions.
        register(storySubscription);
        register(storyChangedSubscription);
        register(userSubscription);
        register(userChangedSubscription);

        addDelegate(followButtonPresenter);
    }

    public void setView(PlayerFragment view) {
        this.view = view;
        // A fresh subject per view means a new view must lay out again before a story is delivered
        // to it.
        this.laidOut = CompletableSubject.create();
    }

    public void onAttach(long storyId) {
        this.storyId = storyId;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must be 100; a sign-in that returns any other result code leaves the pending
        // like unset.
        if (requestCode == POST_SIGN_IN_LIKE && resultCode == POST_SIGN_IN_LIKE) {
            postSignInLike = true;
        }
        followButtonPresenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Fits the pager to the story's aspect ratio inside the available area and splits the leftover
     * space evenly, so the toolbar lines up with the pager; for example a 1000 px wide pager in a
     * 1080 px wide view gives 40 px of padding on each side.
     */
    public void onLayout(Story story, int width, int height) {
        Dimension dimension;
        if (story.is2_3()) {
            dimension = Dimension.constrainToStory2to3(width, height);
        } else {
            dimension = Dimension.constrainToStory9to16(width, height);
        }
        view.setPagerDimensions(dimension);
        view.setToolbarPadding((width - dimension.width) / 2, (height - dimension.height) / 2);
        // Page content is scaled by the pager width relative to the fixed story layout width.
        pageFactory.setScale(dimension.width / (float) STORY_LAYOUT_WIDTH);
        // Completing here releases the delayed story emission in loadStory.
        laidOut.onCompleted();
    }

    // User scope

    @Override
    protected void onUserComponent(UserComponent userComponent) {
        changeBus = userComponent.changes();
        storyService = userComponent.storyService();
        userService = userComponent.userService();
        authenticated = userComponent.isAuthenticated();
    }

    @Override
    protected void load() {
        loadStory();
        // Suggested stories are fetched alongside the story; the result is only handed to a
        // background observer and not used by this presenter.
        register(storyService.suggested(storyId, FetchStrategy.API_WITH_FALLBACK)
            .subscribe(BackgroundObserver.get()));
    }

    @Override
    public void onResume() {
        super.onResume();
        view.setPagerActive(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        view.setPagerActive(false);
    }

    public void onDestroyView() {
        // Preloading starts again with the next view, so readiness is cleared; map entries are
        // removed one by one through onDestroyedLayoutItem instead.
        loaded = false;
        state = State.INVALIDATED;
        pagesReadyForLayout.clear();
    }

    /* Story */

    public void loadStory() {
        storySubscription.set(storyService.get(storyId, FetchStrategy.API_WITH_FALLBACK)
            .flatMap(story -> {
                // A story without pages cannot be played, so it is turned into an error and shown
                // as a fatal dialog by the handler below.
                if (story.getPages() == null) {
                    return Observable.error(new IOException("Missing full story projection for: " + storyId));
                }
                return Observable.just(story);
            })
            .compose(Observables.delay(laidOut))
            .observeOn(schedulers.forMainThread())
            .lift(pauseWhileNotResumed())
            .subscribe(this::onStoryLoaded, e -> {
                logger.warn("Error loading story", e);
                view.hideProgressBar();
                // The network check runs first, so a network failure shows the network message
                // whatever its type; the other two branches show the same message and differ only
                // in logging.
                if (connectivityChecker.isNetworkError(e)) {
                    view.showFatalErrorDialog(R.string.network_error);
                } else if (e instanceof PagesMissingException) {
                    logger.warn("Support for v5 stories does not yet exist.");
                    view.showFatalErrorDialog(R.string.unable_to_open_story);
                } else {
                    view.showFatalErrorDialog(R.string.unable_to_open_story);
                }
            }));
    }

    @Override
    public PageLayoutItem createLayoutItemForPage(Page page) {
        // Builds the item, shows its loading state and records it. If the preload for this
        // position has already finished, resource loading starts now; otherwise onPageLoaded
        // starts it later.
        int pagePosition = page.getPagePosition();

        PageLayoutItem layoutItem = pageFactory.createPage(story, page);
        layoutItem.setState(LayoutItem.State.PLAYING);
        layoutItem.setEntityListener(this);
        layoutItem.showLoading(true);
        layoutItem.setDurationListener(new PageLayoutItem.PageDurationListener() {
            @Override
            public void onDuration(long duration) {
                // Durations of 100 ms or less are ignored, and a missing view is skipped.
                if (view != null && duration > 100) {
                    view.setPageDuration(duration);
                }
            }
        });

        pageLayoutItemMap.put(pagePosition, layoutItem);
        if (pagesReadyForLayout.contains(pagePosition)) {
            loadResourcesForPageLayoutItem(pagePosition, layoutItem);
        }

        return layoutItem;
    }

    @Override
    public void onDestroyedLayoutItem(int position) {
        // Unhooking listeners stops a destroyed item from calling back into the presenter; its
        // position stays in pagesReadyForLayout.
        PageLayoutItem removedLayoutItem = pageLayoutItemMap.remove(position);
        if (removedLayoutItem != null) {
            removedLayoutItem.setListener(null);
            removedLayoutItem.setEntityListener(null);
        }
    }

    // Event handlers

    final void onStoryLoaded(Story story) {
        // Every emission of the story stream ends up here. Metadata and subscriptions are
        // refreshed each time, but the pager is configured only once per view.
        analytics.storyView(story.getId(), story.getShareUrl(), "Story Feed");
        this.story = story;
        view.setLikeButtonStyle(authenticated);
        view.showStoryMetadata(story);

        storyChangedSubscription.set(changeBus.observeStory(storyId)
            .observeOn(schedulers.forMainThread())
            .lift(pauseWhileNotResumed())
            .subscribe(change -> onStoryChanged(change), Observables::onErrorLog));

        if (!loaded) {
            // The pager is configured before preloading starts, so positions reported by the
            // preloader belong to an already configured pager.
            view.configurePager(story);

            register(pagePreloaderFactory.create(story.getPages())
                .preload()
                .observeOn(schedulers.forMainThread())
                .lift(pauseWhileNotResumed())
                .subscribe(page -> onPageLoaded(page.getPagePosition()), e -> {
                    logger.warn("Error preloading page", e);
                    view.hideProgressBar();
                    if (connectivityChecker.isNetworkError(e)) {
                        view.showFatalErrorDialog(R.string.network_error);
                    } else {
                        view.showFatalErrorDialog(R.string.unable_to_open_story);
                    }
                }));

            loaded = true;
        }

        if (postSignInLike) {
            // A story that is already liked is left alone, because like toggles nothing back and
            // unlike would wrongly remove it.
            if (!story.isLiked()) {
                like();
            }
            postSignInLike = false;
        }

        // The author is loaded after the story because the user id comes from the story.
        userSubscription.set(userService.get(story.getUserId(), FetchStrategy.API_WITH_FALLBACK)
            .observeOn(schedulers.forMainThread())
            .lift(pauseWhileNotResumed())
            .subscribe(this::onUserLoaded, e -> {
                logger.warn("Error loading user", e);
                if (connectivityChecker.isNetworkError(e)) {
                    view.showFatalErrorDialog(R.string.network_error);
                } else {
                    view.showFatalErrorDialog(R.string.unable_to_open_story);
                }
            }));
    }

    final void onStoryChanged(Change<Story> change) {
        // The view is redrawn only when apply reports that the change altered the compact story.
        if (changeBus.apply(story, StoryProjections.COMPACT, change)) {
            view.showStoryMetadata(story);
        }
    }

    final void onUserLoaded(User user) {
        this.user = user;
        view.showUser(user);

        userChangedSubscription.set(changeBus.observeUser(user.getId())
            .observeOn(schedulers.forMainThread())
            .lift(pauseWhileNotResumed())
            .subscribe(this::onUserChanged, Observables::onErrorLog));
    }

    final void onUserChanged(Change<User> change) {
        // Same rule for the author: the view is redrawn only when the full user projection
        // changed.
        if (UserChanges.apply(user, UserProjections.FULL, change)) {
            view.showUser(user);
        }
    }

    /**
     * The other half of the meeting point in createLayoutItemForPage: mark the position ready,
     * then load now only if the pager has already created its item.
     */
    private void onPageLoaded(int position) {
        pagesReadyForLayout.add(position);
        PageLayoutItem layoutItem = pageLayoutItemMap.get(position);
        if (layoutItem != null) {
            loadResourcesForPageLayoutItem(position, layoutItem);
        }
    }

    private void loadResourcesForPageLayoutItem(int position, PageLayoutItem layoutItem) {
        // Only completion matters: it hides the item's spinner and tells the view this position
        // can be laid out.
        register(layoutItem.loaded()
                .observeOn(schedulers.forMainThread())
                .lift(pauseWhileNotResumed())
                .subscribe(Observables::noop, e -> {
                    logger.warn("Error loading resources for page", e);
                    view.hideProgressBar();
                    // Here the error type is not checked; being offline at the moment of failure
                    // decides whether the network message is shown.
                    if (connectivityChecker.isConnected()) {
                        view.showFatalErrorDialog(R.string.unable_to_open_story);
                    } else {
                        view.showFatalErrorDialog(R.string.network_error);
                    }
                }, () -> {
                    layoutItem.showLoading(false);
                    view.onPageLayoutReady(position);
                }));
    }

    /**
     * Optimistic update: a count of 10 shows 11 at once and drops back to 10 if the call fails.
     */
    private void like() {
        updateLiked(true);
        register(storyService.like(storyId)
            .observeOn(schedulers.forMainThread())
            .lift(pauseWhileNotResumed())
            .subscribe(ignore -> analytics.storyLike(storyId), e -> {
                logger.warn("Error liking", e);
                if (connectivityChecker.isNetworkError(e)) {
                    view.showError(R.string.network_error);
                } else {
                    view.showGenericError();
                }
                updateLiked(false);
            }));
    }

    private void unlike() {
        updateLiked(false);
        register(storyService.unlike(storyId)
            .observeOn(schedulers.forMainThread())
            .lift(pauseWhileNotResumed())
            .subscribe(ignore -> analytics.storyUnlike(storyId), e -> {
                logger.warn("Error unliking", e);
                if (connectivityChecker.isNetworkError(e)) {
                    view.showError(R.string.network_error);
                } else {
                    view.showGenericError();
                }
                updateLiked(true);
            }));
    }

    /**
     * The count moves by one together with the flag, so a failed like and its rollback cancel out.
     */
    private void updateLiked(boolean liked) {
        story.setLiked(liked);
        if (liked) {
            story.setLikeCount(story.getLikeCount() + 1);
        } else {
            story.setLikeCount(story.getLikeCount() - 1);
        }
        view.showStoryMetadata(story);
    }

    // View event handlers
    public void onAuthorClick() {
        if (story != null) {
            long userId = story.getUserId();
            navigator().navigateToProfile(userId);
        }
    }

    public void onCollectionsClick() {
        if (story != null) {
            activityNavigator.navigateToStoryRepublish(story.getId());
        }
    }

    public void onCommentsClick() {
        if (story != null) {
            navigator().navigateToStoryComments(story.getId());
        }
    }

    public void onFollowClick(FollowButton view) {
        followButtonPresenter.onClick(view);
    }

    public void onFollowersClick() {
        if (story != null) {
            navigator().navigateToUserFollowers(story.getUserId());
        }
    }

    public void onFollowingClick() {
        if (story != null) {
            navigator().navigateToUserFollowing(story.getUserId());
        }
    }

    public void onLikeCountClick() {
        if (story != null) {
            navigator().navigateToStoryLikes(story.getId());
        }
    }

    public void onLikeClick() {
        // Unauthenticated users are sent to sign-in even before a story has loaded; authenticated
        // clicks do nothing until the story is loaded.
        if (authenticated) {
            if (story == null) {
                return;
            }
            if (!story.isLiked()) {
                like();
            } else {
                unlike();
            }
        } else {
            // The result comes back through onActivityResult, which sets postSignInLike when both
            // codes match.
            activityNavigator.navigateToSignIn(POST_SIGN_IN_LIKE);
        }
    }

    // Double tapping like if authenticated user
    public void onDoubleTap() {
        // A double tap never opens sign-in, and on an already liked story it unlikes, since it
        // goes through the same toggle.
        if (authenticated) {
            onLikeClick();
        }
    }

    public void onCollectionsCountClick() {
        if (story != null) {
            navigator().navigateToStoryCollections(story.getId());
        }
    }

    public void onShareClick() {
        view.showSharing();
    }

    @Override
    public void onClickEntity(Entities.Entity entity) {
        // Fired from text spans on pages, because each page item is given this presenter as its
        // entity listener.
        navigator().navigateToEntity(entity);
    }

    public void onSwipeDown() {
        view.finish();
    }

    public void onLocationClicked(Pin pin) {
        activityNavigator.navigateToMap(pin);
    }
}
