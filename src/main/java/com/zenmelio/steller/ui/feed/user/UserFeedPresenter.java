/*
 * Presenter for a paged list of users, which can be one of four feeds: story likes, a user's
 * followers, a user's following, or social friends. It also keeps the rows already on screen in
 * step with user changes. onAttach must store the feed type, id, social account and fragment
 * before load() runs, because getFeed switches on the type. onUserComponent supplies the service
 * that the feed lambdas call and subscribes to user changes, and those changes edit the fragment's
 * adapter through onUserChanged. Follow clicks and activity results go to the shared
 * FollowButtonPresenter, which is also added as a delegate.
 */
package com.zenmelio.steller.ui.feed.user;

import android.content.Intent;

import com.zenmelio.common.feed.FeedLoader;
import com.zenmelio.common.feed.IdentifiableFeedAdapter;
import com.zenmelio.common.rx.Observables;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.data.db.Change;
import com.zenmelio.steller.data.db.ChangeBus;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.data.db.user.UserChanges;
import com.zenmelio.steller.data.db.user.UserProjections;
import com.zenmelio.steller.data.service.user.LinkedAccount;
import com.zenmelio.steller.data.service.user.UserService;
import com.zenmelio.steller.ui.common.view.follow.FollowButton;
import com.zenmelio.steller.ui.common.view.follow.FollowButtonPresenter;
import com.zenmelio.steller.ui.feed.FeedPresenter;

import javax.inject.Inject;

import rx.subscriptions.SerialSubscription;

public class UserFeedPresenter extends FeedPresenter<User> {

    /**
     * Holds at most one change-bus subscription at a time, and it is handed to register() in the
     * constructor.
     */
    private final SerialSubscription changeSubscription = new SerialSubscription();

    private final FollowButtonPresenter followButtonPresenter;

    private UserService service;

    private long id;
    private LinkedAccount.Type social;
    private UserFeedFragment.Type type;
    private UserFeedFragment fragment;

    @Inject
    public UserFeedPresenter(FollowButtonPresenter followButtonPresenter) {
        super(false);
        this.followButtonPresenter = followButtonPresenter;
        addDelegate(followButtonPresenter);
        register(changeSubscription);
    }

    /**
     * Must run before load(): getFeed switches on type, and switching on a null enum throws a
     * NullPointerException.
     */
    public void onAttach(UserFeedFragment.Type type, long id, LinkedAccount.Type social, UserFeedFragment fragment) {
        this.type = type;
        this.id = id;
        this.social = social;
        this.fragment = fragment;
    }

    public void onFollowClick(FollowButton followButton) {
        followButtonPresenter.onClick(followButton);
    }

    public void onUserClick(long userId) {
        navigator().navigateToProfile(userId);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        followButtonPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onUserComponent(final UserComponent component) {
        service = component.userService();

        final ChangeBus changeBus = component.changes();
        // set() replaces and unsubscribes any earlier subscription, so a repeated onUserComponent
        // never stacks listeners. Changes are moved to the main thread first, because the filter
        // reads the adapter and the updates mutate it. Only users already in the adapter pass the
        // filter. Updates are held back while the screen is not resumed.
        changeSubscription.set(changeBus.observeUsers()
                .observeOn(schedulers.forMainThread())
                .filter(change -> getAdapter().contains(change.getEntity().getId()))
                .lift(this.<Change<User>>pauseWhileNotResumed())
                .subscribe(change -> this.onUserChanged(change), Observables::onErrorLog));
    }

    @Override
    protected void load() {
        setLoader(new FeedLoader<>(getFeed()));
    }

    /**
     * Each lambda captures this rather than copies, so service, id and social are read when the
     * loader calls it. A call before onUserComponent would therefore meet a null service.
     * FIND_FRIENDS is keyed by the social account instead of id. Its doOnError reports the failure
     * to the fragment's listener but still passes the error on to the loader.
     */
    private FeedLoader.Feed<User> getFeed() {
        switch(type) {
            case STORY_LIKES:
                return (query, fetchStrategy) -> service.findLikesByStory(id, query, fetchStrategy);
            case USER_FOLLOWERS:
                return (query, fetchStrategy) -> service.findFollowersByUser(id, query, fetchStrategy);
            case USER_FOLLOWING:
                return (query, fetchStrategy) -> service.following(id, query, fetchStrategy);
            case FIND_FRIENDS:
                return (query, fetchStrategy) -> service.friends(social, query, fetchStrategy)
                        .doOnError(this::onUserFeedError);
        }
        // Reached only by an enum constant that no case above handles, because the switch has no
        // default.
        throw new IllegalArgumentException("Invalid feed type: " + type);
    }

    /**
     * Runs on the main thread through the change subscription, and only for ids already in the
     * adapter. A deletion removes the row by id. Any other change is merged into the existing item
     * with the COMPACT projection, so a row keeps only what that projection covers.
     */
    final void onUserChanged(Change<User> userChange) {
        final IdentifiableFeedAdapter<User> adapter = getAdapter();

        if (userChange.isDeleted()) {
            adapter.remove(userChange.getId());
        } else {
            adapter.update(userChange.getId(),
                    user -> UserChanges.apply(user, UserProjections.COMPACT, userChange));
        }
    }

    /**
     * With no listener set on the fragment, the error is dropped here. The loader still receives
     * it through the stream.
     */
    final void onUserFeedError(Throwable throwable) {
        final UserFeedListener feedListener = fragment.getListener();
        if (feedListener != null) {
            feedListener.onUserFeedError(throwable);
        }
    }

    /**
     * Assumes the attached view is a UserFeedFragment; any other view type fails the cast with
     * ClassCastException.
     */
    private IdentifiableFeedAdapter<User> getAdapter() {
        return ((UserFeedFragment) view).getAdapter();
    }
}
