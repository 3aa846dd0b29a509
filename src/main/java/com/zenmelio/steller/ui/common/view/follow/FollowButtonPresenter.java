/*
 * Handles clicks on a FollowButton and sends follow or unfollow requests through the user service
 * taken from the user component. A signed-in click changes the button's state at once and starts
 * the request; if the request errors, the button recomputes its state from its User. A signed-out
 * click opens sign-in with the target user id. onActivityResult then queues the follow behind the
 * activation signal, which load completes.
 */
package com.zenmelio.steller.ui.common.view.follow;

import android.content.Intent;
import android.os.Bundle;

import com.zenmelio.common.rx.BackgroundObserver;
import com.zenmelio.common.rx.CompletableSubject;
import com.zenmelio.steller.app.user.Session;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.common.RequestContext;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.data.service.user.UserService;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class FollowButtonPresenter extends UserScopedPresenter {

    /**
     * Bundle key and request code that link the sign-in launch in onClick to the result read in
     * onActivityResult.
     */
    private static final String POST_SIGN_IN_FOLLOW_USER = "follow_user";
    private static final int POST_SIGN_IN_FOLLOW = 200;

    /**
     * Completed by load; the follow after sign-in is chained to it, so that follow waits until
     * load has run.
     */
    private final CompletableSubject activation = CompletableSubject.create();
    private final ActivityNavigator activityNavigator;
    private UserService userService;
    /**
     * Set from the user component; when false, every click is sent to sign-in.
     */
    private boolean isAuthenticated;

    @Inject
    public FollowButtonPresenter(ActivityNavigator activityNavigator) {
        this.activityNavigator = activityNavigator;
    }

    @Override
    public void onUserComponent(UserComponent userComponent) {
        isAuthenticated = userComponent.isAuthenticated();
        userService = userComponent.userService();
    }

    @Override
    protected void load() {
        activation.onCompleted();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must match, and 200 is the code onClick passed to navigateToSignIn. data must
        // then be non-null, because it is read without a check.
        if (requestCode == POST_SIGN_IN_FOLLOW && resultCode == 100) {
            // A missing extra reads as 0, which the check below skips.
            final long userId = data.getLongExtra(POST_SIGN_IN_FOLLOW_USER, 0);

            // Don't follow the signed-in user themselves
            if (userId > 0 && userId != Session.getAuthUserId()) {
                // Example: with stored id 42 and signed-in user 7, user 42 is followed in the
                // background once activation completes; a stored id of 0 or 7 does nothing.
                register(activation.andThen(userService.follow(RequestContext.none(), userId))
                        .subscribe(BackgroundObserver.<Void>get()));
            }
        }
    }

    public void onClick(FollowButton button) {
        final User user = button.getUser();

        if (!isAuthenticated) {
            // Only the user id is carried through sign-in, not the button, so onActivityResult
            // follows by id alone.
            final Bundle extras = new Bundle(1);
            extras.putLong(POST_SIGN_IN_FOLLOW_USER, user.getId());
            activityNavigator.navigateToSignIn(POST_SIGN_IN_FOLLOW, extras);
        } else {
            // Optimistic update: each branch starts the request and then sets the new state right
            // away, and a later error calls invalidateState to return to what the User says. A
            // state of 0 matches no case, so the click is ignored.
            switch (button.getState()) {
                case FollowButton.STATE_FOLLOWED:
                    unfollow(button);
                    button.setState(FollowButton.STATE_UNFOLLOWED);
                    break;
                case FollowButton.STATE_UNFOLLOWED:
                    follow(button);
                    // Private accounts need approval, so a follow shows as pending. For example,
                    // an unfollowed private user becomes STATE_PENDING and a public one becomes
                    // STATE_FOLLOWED.
                    final int colorState = user.isPrivateAccount() ?
                            FollowButton.STATE_PENDING : FollowButton.STATE_FOLLOWED;
                    button.setState(colorState);
                    break;
                case FollowButton.STATE_PENDING:
                    // A pending request is withdrawn through the same unfollow call as an accepted
                    // follow.
                    unfollow(button);
                    button.setState(FollowButton.STATE_UNFOLLOWED);
                    break;

            }
        }
    }

    private void follow(final FollowButton button) {
        // Results are observed on the main thread because the error handler touches the view, and
        // they pass through the base presenter's pauseWhileNotResumed before the subscription goes
        // to register.
        register(userService.follow(RequestContext.none(), button.getUser().getId())
                .observeOn(AndroidSchedulers.mainThread()).lift(this.<Void>pauseWhileNotResumed())
                .subscribe(new Subscriber<Void>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                // Undoes the optimistic state by recomputing it from the button's User.
                button.invalidateState();
            }

            @Override
            public void onNext(Void aVoid) {}
        }));
    }

    private void unfollow(final FollowButton button) {
        // Same pipeline as follow, except that the unfollow call takes only the user id and no
        // request context.
        register(userService.unfollow(button.getUser().getId())
                .observeOn(AndroidSchedulers.mainThread()).lift(this.<Void>pauseWhileNotResumed())
                .subscribe(new Subscriber<Void>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                // Recomputes the state from the User after a failed unfollow, undoing the
                // optimistic change.
                button.invalidateState();
            }

            @Override
            public void onNext(Void aVoid) {}
        }));
    }
}
