/*
 * Handles taps on FollowTopicButton: signed-out users are sent to sign in with the topic id
 * attached, and signed-in users see the button flip at once while a follow or unfollow request
 * runs. onUserComponent must run before clicks to supply the auth flag and topic service; until
 * then isAuthenticated is false. After sign-in, onActivityResult reads the id back and follows the
 * topic, chained behind activation so it waits for load().
 */
package com.zenmelio.steller.ui.common.view.follow;

import android.content.Intent;
import android.os.Bundle;

import com.zenmelio.common.rx.BackgroundObserver;
import com.zenmelio.common.rx.CompletableSubject;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.data.db.topic.Topic;
import com.zenmelio.steller.data.service.topic.TopicService;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class FollowTopicButtonPresenter extends UserScopedPresenter {

    private static final int POST_SIGN_IN_FOLLOW = 200;

    private static final String POST_SIGN_IN_FOLLOW_TOPIC = "follow_topic";

    /**
     * Completed by load(); follows queued from onActivityResult are chained behind it.
     */
    private final CompletableSubject activation = CompletableSubject.create();

    private final ActivityNavigator activityNavigator;

    private boolean isAuthenticated;

    private TopicService topicService;

    @Inject
    public FollowTopicButtonPresenter(ActivityNavigator activityNavigator) {
        this.activityNavigator = activityNavigator;
    }

    @Override
    public void onUserComponent(UserComponent component) {
        this.isAuthenticated = component.isAuthenticated();
        this.topicService = component.topicService();
    }

    @Override
    protected void load() {
        this.activation.onCompleted();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the sign-in request code with result code 100 is handled; other results are
        // ignored.
        if (requestCode == POST_SIGN_IN_FOLLOW && resultCode == 100) {
            long topicId = data.getLongExtra(POST_SIGN_IN_FOLLOW_TOPIC, 0);
            // A missing extra reads as 0 and is skipped.
            if (topicId > 0) {
                register(activation
                        .andThen(topicService.follow(topicId))
                        .subscribe(BackgroundObserver.get()));
            }
        }
    }

    public void onClick(FollowTopicButton button) {
        Topic topic = button.getTopic();
        if (!isAuthenticated) {
            // The topic id goes to the sign-in screen in this bundle under
            // POST_SIGN_IN_FOLLOW_TOPIC and is read back from the result Intent in
            // onActivityResult.
            Bundle extras = new Bundle(1);
            extras.putLong(POST_SIGN_IN_FOLLOW_TOPIC, topic.getId());
            activityNavigator.navigateToSignIn(POST_SIGN_IN_FOLLOW, extras);
        } else {
            int state = button.getState();
            // The state is flipped right after the request starts, before it completes; a state
            // outside the two follow values does nothing.
            if (state == FollowTopicButton.STATE_FOLLOWED) {
                unfollow(button);
                button.setState(FollowTopicButton.STATE_UNFOLLOWED);
            } else if (state == FollowTopicButton.STATE_UNFOLLOWED) {
                follow(button);
                button.setState(FollowTopicButton.STATE_FOLLOWED);
            }
        }
    }

    private void follow(final FollowTopicButton button) {
        register(topicService.follow(button.getTopic().getId())
                .observeOn(AndroidSchedulers.mainThread())
                .lift(pauseWhileNotResumed())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the button is reset from topic.isFollowed(), which undoes the
                        // early flip, e.g. unfollowed, tapped to followed, then back to unfollowed
                        // when the request fails.
                        button.invalidateState();
                    }

                    @Override
                    public void onNext(Void navigation) {
                    }
                }));
    }

    private void unfollow(final FollowTopicButton button) {
        register(topicService.unfollow(button.getTopic().getId())
                .observeOn(AndroidSchedulers.mainThread())
                .lift(pauseWhileNotResumed())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same rollback as follow: the state returns to whatever the topic
                        // reports.
                        button.invalidateState();
                    }

                    @Override
                    public void onNext(Void navigation) {
                    }
                }));
    }
}
