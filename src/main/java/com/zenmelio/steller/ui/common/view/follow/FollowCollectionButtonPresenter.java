/*
 * Handles clicks on any FollowCollectionButton and sends follow or unfollow requests for its
 * StoryCollection through the collection service from the user component. A signed-in click
 * switches between the two states at once and starts the request; an error makes the button
 * recompute its state from the collection. A signed-out click opens sign-in carrying the
 * collection id and its owner's id. onActivityResult later follows the collection behind the
 * activation signal completed in load, unless the owner is the signed-in user.
 */
package com.zenmelio.steller.ui.common.view.follow;

import android.content.Intent;
import android.os.Bundle;

import com.zenmelio.common.rx.BackgroundObserver;
import com.zenmelio.common.rx.CompletableSubject;
import com.zenmelio.steller.app.user.Session;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.data.db.collection.StoryCollection;
import com.zenmelio.steller.data.service.collection.CollectionService;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class FollowCollectionButtonPresenter extends UserScopedPresenter {

    /**
     * Keys for the collection id and its owner's id, and the request code shared between onClick
     * and onActivityResult.
     */
    private static final String POST_SIGN_IN_FOLLOW_COLLECTION = "follow_collection";
    private static final String POST_SIGN_IN_FOLLOW_USER = "follow_user";
    private static final int POST_SIGN_IN_FOLLOW = 200;

    /**
     * Completed by load; the follow after sign-in is chained to it, so that follow waits until
     * load has run.
     */
    private final CompletableSubject activation = CompletableSubject.create();
    private final ActivityNavigator activityNavigator;
    private CollectionService service;
    private boolean isAuthenticated;

    @Inject
    public FollowCollectionButtonPresenter(ActivityNavigator activityNavigator) {
        this.activityNavigator = activityNavigator;
    }

    @Override
    public void onUserComponent(UserComponent userComponent) {
        isAuthenticated = userComponent.isAuthenticated();
        service = userComponent.collectionService();
    }

    @Override
    protected void load() {
        activation.onCompleted();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the sign-in request started in onClick is handled, and data must be non-null when
        // both codes match.
        if (requestCode == POST_SIGN_IN_FOLLOW && resultCode == 100) {
            final long collectionId = data.getLongExtra(POST_SIGN_IN_FOLLOW_COLLECTION, 0);
            // Missing extras read as 0, and a collection id of 0 is skipped below.
            final long postSignInFollowUserId = data.getLongExtra(POST_SIGN_IN_FOLLOW_USER, 0);

            // Don't follow collections owned by the signed-in user
            if (collectionId > 0 && postSignInFollowUserId != Session.getAuthUserId()) {
                // Example: collection 15 owned by user 3, with user 9 signed in, is followed in
                // the background; if user 3 is the one who signed in, nothing is sent.
                register(activation.andThen(service.follow(collectionId))
                        .subscribe(BackgroundObserver.<Void>get()));
            }
        }
    }

    public void onClick(FollowCollectionButton button) {
        final StoryCollection collection = button.getCollection();

        if (!isAuthenticated) {
            // Both the collection id and the owner id are carried through sign-in, so
            // onActivityResult can skip collections the signed-in user owns.
            final Bundle extras = new Bundle(1);
            extras.putLong(POST_SIGN_IN_FOLLOW_COLLECTION, collection.getId());
            extras.putLong(POST_SIGN_IN_FOLLOW_USER, collection.getUserId());
            activityNavigator.navigateToSignIn(POST_SIGN_IN_FOLLOW, extras);
        } else {
            // Optimistic update: the request starts and the state changes at once. Any other state
            // value, including 0, ignores the click.
            switch (button.getState()) {
                case FollowCollectionButton.STATE_FOLLOWED:
                    unfollow(button);
                    button.setState(FollowCollectionButton.STATE_UNFOLLOWED);
                    break;
                case FollowCollectionButton.STATE_UNFOLLOWED:
                    follow(button);
                    // Collections go straight to followed, since they have no pending state.
                    button.setState(FollowCollectionButton.STATE_FOLLOWED);
                    break;
            }
        }
    }

    private void follow(final FollowCollectionButton button) {
        // Observed on the main thread because the error handler touches the view, then passed
        // through the base presenter's pauseWhileNotResumed before the subscription goes to
        // register.
        register(service.follow(button.getCollection().getId())
                .observeOn(AndroidSchedulers.mainThread()).lift(this.<Void>pauseWhileNotResumed())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        // Restores the state given by the collection's flags, undoing the
                        // optimistic change.
                        button.invalidateState();
                    }

                    @Override
                    public void onNext(Void aVoid) {}
                }));
    }

    private void unfollow(final FollowCollectionButton button) {
        // Same pipeline as follow, using the unfollow call with the collection id.
        register(service.unfollow(button.getCollection().getId())
                .observeOn(AndroidSchedulers.mainThread()).lift(this.<Void>pauseWhileNotResumed())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        // Recomputes the state from the collection after a failed unfollow.
                        button.invalidateState();
                    }

                    @Override
                    public void onNext(Void aVoid) {}
                }));
    }
}
