/*
 * Drives a profile screen: it works out which user to show from a username, an explicit id or the
 * signed-in account, loads that user into the ProfileFragment, then keeps it current from the
 * change bus. load reads view, userService and userId, so setView, onAttach and onUserComponent
 * must all have run before it. The loaded user is cached in a field and replayed into the view on
 * each onResume. Edit and delete actions on drafts and stories share one selection, which is set
 * when the edit dialog opens and cleared after the chosen action completes.
 */
package com.zenmelio.steller.ui.profile;

import android.net.Uri;

import com.zenmelio.common.app.IAnalytics;
import com.zenmelio.common.data.api.error.UserNotFoundException;
import com.zenmelio.common.data.service.FetchStrategy;
import com.zenmelio.common.rx.BackgroundObserver;
import com.zenmelio.common.rx.Observables;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.common.RequestContext;
import com.zenmelio.steller.data.db.Change;
import com.zenmelio.steller.data.db.ChangeBus;
import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.data.db.user.UserChanges;
import com.zenmelio.steller.data.db.user.UserProjections;
import com.zenmelio.steller.data.service.draft.DraftService;
import com.zenmelio.steller.data.service.story.StoryService;
import com.zenmelio.steller.data.service.user.UserService;
import com.zenmelio.steller.data.service.user.UsernameNotFoundException;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter;
import com.zenmelio.steller.ui.common.view.follow.FollowButton;
import com.zenmelio.steller.ui.common.view.follow.FollowButtonPresenter;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.SerialSubscription;

public class ProfilePresenter extends UserScopedPresenter {

    private static final Logger logger = LoggerFactory.getLogger(ProfilePresenter.class);
    /**
     * Request code handed to the draft editor when a selected draft is opened from the edit
     * dialog.
     */
    private static final int EDIT_STORY_REQUEST = 100;

    private ChangeBus changeBus;
    /**
     * Id of the signed-in account. It is compared with userId to choose between the own and the
     * normal profile, and it exempts the own account from the private-account check.
     */
    private long authUserId;
    private DraftService draftService;
    private StoryService storyService;
    private User user;
    private ProfileFragment.PostAction postAction;
    /**
     * Zero means no id was given, and onUserComponent then falls back to authUserId. It is
     * overwritten with the id of each loaded user.
     */
    private long userId;
    private final IAnalytics analytics;
    /**
     * When non-null, load looks the user up by name. onUserLoaded clears it, so any later load
     * goes by id.
     */
    private String username;
    /**
     * One-shot flag: it is consumed the first time the profile tabs are shown.
     */
    private boolean selectDraftsTab;
    /**
     * Setting a new subscription on a SerialSubscription unsubscribes the previous one, so a
     * repeated load replaces the earlier user stream instead of stacking a second one.
     */
    private final SerialSubscription userSubscription = new SerialSubscription();
    private final SerialSubscription userChangedSubscription = new SerialSubscription();
    private ProfileFragment view;
    private UserService userService;
    private final FollowButtonPresenter followButtonPresenter;
    /**
     * Selection made when the edit dialog opens. The id is null when nothing is selected, and
     * selectedDraft tells whether the id belongs to a draft or a story.
     */
    private Long selectedId;
    private boolean selectedDraft;
    private Story selectedStory = null;

    @Inject
    public ProfilePresenter(FollowButtonPresenter followButtonPresenter, IAnalytics analytics) {
        this.followButtonPresenter = followButtonPresenter;
        this.analytics = analytics;
        addDelegate(followButtonPresenter);

        // The two serial holders are registered once here. Later calls only swap their inner
        // subscriptions.
        register(userSubscription);
        register(userChangedSubscription);
    }

    /**
     * Only stores the arguments. Nothing is loaded until load runs.
     */
    public void onAttach(long userId, String username, ProfileFragment.PostAction postAction, boolean selectDraftsTab) {
        this.userId = userId;
        this.username = username;
        this.postAction = postAction;
        this.selectDraftsTab = selectDraftsTab;
    }

    public void setSelectDraftsTab(boolean selectDraftsTab) {
        this.selectDraftsTab = selectDraftsTab;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refills the view from the cached user. Before the first load delivers a user this does
        // nothing. postAction is already null by then, so no follow or request call is repeated.
        if (user != null) {
            onUserLoaded(user);
        }
    }

    @Override
    protected void onUserComponent(UserComponent userComponent) {
        authUserId = userComponent.getAuthUserId();
        draftService = userComponent.draftService();
        storyService = userComponent.storyService();
        userService = userComponent.userService();
        changeBus = userComponent.changes();

        // Example: with no id given (0) and authUserId 42, userId becomes 42, so load takes the
        // self branch.
        if (userId == 0) {
            userId = authUserId;
        }
    }

    @Override
    protected void load() {
        logger.info("Starting load of user (userId = {}, username = {})", userId, username);

        // The view stays disabled until onUserLoaded re-enables it, which also holds on the error
        // path.
        view.setEnabled(false);

        Observable<User> oGetUser;
        if (username != null) {
            // Only the username lookup hides the profile first. onUserLoaded always calls
            // hideProfile(false).
            view.hideProfile(true);
            oGetUser = userService.findByUsername(username);
        } else if (userId == authUserId) {
            // concatWith emits the cached user first and then the one from the API, so
            // onUserLoaded can run twice: once quickly from the cache and once with fresh data.
            // cast makes the element type match Observable<User>.
            oGetUser = userService.self(FetchStrategy.CACHED_ONLY)
                    .concatWith(userService.self(FetchStrategy.API_WITH_FALLBACK))
                    .cast(User.class);
        } else {
            oGetUser = userService.get(userId, FetchStrategy.CACHED_ONLY)
                    .concatWith(userService.get(userId, FetchStrategy.API_WITH_FALLBACK));
        }

        // Results are moved to the main thread because both callbacks touch the view.
        userSubscription.set(oGetUser
                .observeOn(AndroidSchedulers.mainThread())
                .lift(this.<User>pauseWhileNotResumed())
                .subscribe(this::onUserLoaded, e -> {
                    logger.info("Failed loading user (userId = {}, username = {})", userId, username, e);

                    // Only a missing user leaves the screen. Other errors show a generic error, and
                    // the view stays disabled from the setEnabled(false) above.
                    if (e instanceof UserNotFoundException || e instanceof UsernameNotFoundException) {
                        activityNavigator.navigateToHome();
                    } else {
                        view.showGenericError();
                    }
                }));
    }

    final void onUserLoaded(final User user) {
        logger.info("User loaded (userId = {}, username = {})", user.getId(), username);

        analytics.feedView(user.getId(), user.getDisplayName());

        // Once the id is taken from the loaded user and the username is dropped, a later load by
        // name reloads by id instead. If that id matches authUserId, it takes the self branch.
        userId = user.getId();
        username = null;
        this.user = user;

        view.show(user);
        view.setType(authUserId == userId
                ? ProfileFragment.Type.OWN_PROFILE
                : ProfileFragment.Type.NORMAL_PROFILE);
        view.setEnabled(true);

        // Example: another user's private account that is followed neither explicitly nor
        // implicitly gets the placeholder. The viewer's own private account always shows its tabs.
        boolean isPrivate = user.isPrivateAccount() && user.getId() != authUserId;
        if (isPrivate && !user.isExplicitlyFollowed() && !user.isImplicitlyFollowed()) {
            view.showPrivateAccountPlaceholder();
        } else {
            view.showProfileTabs(user);
            view.hidePrivateAccountPlaceholder();
            if (selectDraftsTab) {
                view.selectDraftsTab();
                selectDraftsTab = false;
            }
        }
        view.hideProfile(false);

        // Runs on every load result, and the SerialSubscription keeps only the latest change
        // stream. This holds after the cached and API results and after each resume.
        userChangedSubscription.set(changeBus.observeUser(user.getId())
                .observeOn(schedulers.forMainThread())
                .lift(this.<Change<User>>pauseWhileNotResumed())
                .subscribe(this::onUserChanged, Observables::onErrorLog));

        // Runs after this.user is set, because FOLLOW_BACK reads the follow state of the freshly
        // loaded user.
        handlePostAction();
    }

    /**
     * Performs the action the screen was opened with, against userId. Each request reports to a
     * BackgroundObserver, so its outcome is not shown on this screen.
     */
    private void handlePostAction() {
        if (postAction != null) {
            switch (postAction) {
                case FOLLOW_BACK:
                    // A user who is already explicitly followed is not followed again.
                    if (!user.isExplicitlyFollowed()) {
                        register(userService.follow(RequestContext.none(), userId)
                                .subscribe(BackgroundObserver.get()));
                    }
                    break;
                case ACCEPT_REQUEST:
                    register(userService.acceptFollowRequest(userId)
                            .subscribe(BackgroundObserver.get()));
                    break;
                case IGNORE_REQUEST:
                    register(userService.ignoreFollowRequest(userId)
                            .subscribe(BackgroundObserver.get()));
                    break;
            }

            // Ensure a post action is only handled once
            postAction = null;
        }
    }

    final void onUserChanged(final Change<User> change) {
        // UserChanges.apply is given the cached user and reports whether the change affected it.
        // The view is redrawn only in that case.
        if (UserChanges.apply(user, UserProjections.FULL, change)) {
            view.show(user);
        }
    }

    public void setView(ProfileFragment profileFragment) {
        this.view = profileFragment;
    }

    public void onEditProfile() {
        activityNavigator.navigateToEditProfile(user);
    }

    public void onFollowClick(FollowButton followButton) {
        followButtonPresenter.onClick(followButton);
    }

    public void onFollowersClick() {
        navigator().navigateToUserFollowers(userId);
    }

    public void onFollowingClick() {
        navigator().navigateToUserFollowing(userId);
    }

    public void onUrlClick() {
        activityNavigator.navigateToBrowser(Uri.parse(user.getUrl()));
    }

    public void onAvatarLongClick() {
        activityNavigator.navigateToOnboarding();
    }

    /**
     * Drafts keep only their id. A story also keeps the Story object, because onEditStory() needs
     * it for the is2_3 check.
     */
    public void onEditDraft(long draftId) {
        selectedDraft = true;
        selectedId = draftId;
        view.showEditStoryDialog();
    }

    public void onEditStory(Story story) {
        selectedDraft = false;
        selectedStory = story;
        selectedId = story.getId();
        view.showEditStoryDialog();
    }

    public void onUpClick() {
        view.up();
    }

    public void onClickSettings() {
        activityNavigator.navigateToUserSettings();
    }

    public void onClickShare() {
        navigator().navigateToShareProfile();
    }

    private void clearSelection() {
        selectedDraft = false;
        selectedId = null;
    }

    /**
     * Acts on the current selection. Every branch, including the error one, clears the selection
     * and closes the dialog.
     */
    public void onEditStory() {
        if (selectedDraft) {
            activityNavigator.navigateToEditDraft(EDIT_STORY_REQUEST, selectedId);
        } else {
            // Only stories for which is2_3 is true are opened in the story editor. Any other story
            // shows an error instead.
            if (selectedStory.is2_3()) {
                activityNavigator.navigateToEditStory(selectedId);
            } else {
                view.showError(R.string.error_cant_edit_story);
            }
        }
        clearSelection();
        view.dismissDialog();
    }

    public void onCancelEditStory() {
        clearSelection();
        view.dismissDialog();
    }

    public void onConfirmDeleteStory() {
        // With no selection (for example after cancel or a completed action), deleting has nothing
        // to act on.
        if (selectedId == null) {
            view.showGenericError();
            return;
        }

        // Drafts and stories are deleted through their own services. On completion the selection
        // is cleared and the dialog closed. On error the selection is kept and only a generic
        // error is shown.
        if (selectedDraft) {
            register(draftService.delete(selectedId)
                    .observeOn(schedulers.forMainThread())
                    .lift(this.<Boolean>pauseWhileNotResumed())
                    .subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {
                            clearSelection();
                            view.dismissDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            logger.warn("Error deleting draft: {}", selectedId, e);
                            view.showGenericError();
                        }

                        // The emitted value is ignored; only completion or error matters.
                        @Override
                        public void onNext(Boolean aBoolean) {
                        }
                    }));
        } else {
            register(storyService.delete(selectedId)
                    .observeOn(schedulers.forMainThread())
                    .lift(this.<Void>pauseWhileNotResumed())
                    .subscribe(new Subscriber<Void>() {
                        @Override
                        public void onCompleted() {
                            clearSelection();
                            view.dismissDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            logger.warn("Error deleting story: {}", selectedId, e);
                            view.showGenericError();
                        }

                        @Override
                        public void onNext(Void aVoid) {
                        }
                    }));
        }
    }

    /**
     * Swaps the edit dialog for the delete confirmation and keeps the selection, so
     * onConfirmDeleteStory can act on it.
     */
    public void onDeleteStory() {
        view.dismissDialog();
        view.showConfirmDeleteAlert();
    }
}
