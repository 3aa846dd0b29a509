/*
 * Runs onboarding as a two-stage machine, TOPICS then USERS, advanced by done clicks from the
 * activity. In the topic stage, done follows every selected topic, and only when all follows
 * complete does it show the user feed for those topic ids and switch to USERS. In the user stage,
 * done follows every selected user and then finishes the activity. The stage is saved to and
 * restored from the Bundle, and the services arrive via onUserComponent, so setView and the user
 * component must both be in place before a done click.
 */
package com.zenmelio.steller.ui.onboarding;

import android.os.Bundle;

import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.common.RequestContext;
import com.zenmelio.steller.data.db.topic.Topic;
import com.zenmelio.steller.data.db.user.FeaturedUser;
import com.zenmelio.steller.data.service.topic.TopicService;
import com.zenmelio.steller.data.service.user.UserService;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.Subscriber;

public class OnboardingPresenter extends UserScopedPresenter {

    private static final Logger logger = LoggerFactory.getLogger(OnboardingPresenter.class);

    private static final String STATE_KEY = "com.zenmelio.steller.onboarding.state";

    private TopicService topicService;
    private UserService userService;
    private State state;
    private OnboardingActivity view;

    private enum State {
        TOPICS,
        USERS
    }

    @Inject
    public OnboardingPresenter() {
    }

    public void setView(OnboardingActivity view) {
        this.view = view;
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(STATE_KEY, state);
        logger.info("onSaveInstanceState: state = {}", state);
    }

    /**
     * Takes the saved stage only when none is set yet, so a stage already reached by this instance
     * wins over the Bundle's value.
     */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        State state = (State) savedInstanceState.getSerializable(STATE_KEY);
        if (state != null && this.state == null) {
            logger.info("onRestoreInstanceState: state = {}", state);
            this.state = state;
        }
    }

    @Override
    public void onResume() {
        logger.info("onResume: state = {}", state);

        super.onResume();

        // A fresh start with nothing restored defaults to TOPICS. Only the TOPICS stage is redrawn
        // here.
        if (state == null) {
            state = State.TOPICS;
        }
        if (state == State.TOPICS) {
            view.showTopics();
        }

    }

    @Override
    protected void load() {
    }

    @Override
    protected void onUserComponent(UserComponent component) {
        topicService = component.topicService();
        userService = component.userService();
    }

    public void onDoneClick() {
        switch (state) {
            case TOPICS:
                onFinishFollowingTopics();
                break;
            case USERS:
                onFinishFollowingUsers();
                break;
        }
    }

    // State: topic feed
    private void onFinishFollowingTopics() {
        // Topic ids are collected alongside the requests so the user feed is built from the same
        // selection.
        final List<Long> topicIds = new ArrayList<>();
        List<Observable<Void>> followObservables = new ArrayList<>();
        view.showProgress(true);
        for (Topic topic : view.selectedTopics()) {
            topicIds.add(topic.getId());
            followObservables.add(activation.andThen(topicService.follow(topic.getId())));
        }
        // merge completes only after every follow completes, and an empty selection completes at
        // once and moves straight to the user stage. Any single failure errors the whole batch and
        // leaves state at TOPICS, so the next click retries every selected topic.
        register(Observable.merge(followObservables)
            .observeOn(schedulers.forMainThread())
            .lift(this.<Void>pauseWhileNotResumed())
            .subscribe(new Subscriber<Void>() {
                @Override
                public void onCompleted() {
                    view.showProgress(false);
                    view.showUsers(topicIds);
                    // The stage changes only here, after the user feed is shown.
                    state = State.USERS;
                }

                @Override
                public void onError(Throwable error) {
                    logger.info("Error following topic: ", error);
                    view.showGenericError();
                    view.showProgress(false);
                }

                @Override
                public void onNext(Void aVoid) {
                }
            }));
    }

    // State: User feed
    private void onFinishFollowingUsers() {
        List<Observable<Void>> followObservables = new ArrayList<>();
        view.showProgress(true);
        for (FeaturedUser featuredUser : view.selectedUsers()) {
            followObservables.add(activation.andThen(
                    userService.follow(RequestContext.onboarding(), featuredUser.getUser().getId())));
        }
        // Uses the same merge: when every user follow completes, or the selection is empty, the
        // activity finishes. An error keeps USERS, so the next done click retries the whole batch.
        register(Observable.merge(followObservables)
            .observeOn(schedulers.forMainThread())
            .lift(this.<Void>pauseWhileNotResumed())
            .subscribe(new Subscriber<Void>() {
                @Override
                public void onCompleted() {
                    view.finish();
                }

                @Override
                public void onError(Throwable error) {
                    logger.info("Error following user: ", error);
                    view.showGenericError();
                    view.showProgress(false);
                }

                @Override
                public void onNext(Void aVoid) {
                }
            }));
    }
}
