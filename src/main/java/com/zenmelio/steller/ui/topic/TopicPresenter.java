/*
 * Loads one topic by id, pushes it to TopicFragment, then keeps it current from the change bus.
 * The fragment supplies the id through onAttach and itself through setView, and services arrive in
 * onUserComponent. load reads service and topicId, so it depends on those having run. Each loaded
 * topic goes through onTopicLoaded, which shows it and subscribes to changes for the id.
 * Follow-button work is handed to FollowTopicButtonPresenter.
 */
package com.zenmelio.steller.ui.topic;

import android.content.Intent;

import com.zenmelio.common.data.service.FetchStrategy;
import com.zenmelio.common.rx.Observables;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.data.db.Change;
import com.zenmelio.steller.data.db.ChangeBus;
import com.zenmelio.steller.data.db.topic.Topic;
import com.zenmelio.steller.data.service.topic.TopicService;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter;
import com.zenmelio.steller.ui.common.view.follow.FollowTopicButton;
import com.zenmelio.steller.ui.common.view.follow.FollowTopicButtonPresenter;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.SerialSubscription;

public class TopicPresenter extends UserScopedPresenter {

    private static final Logger logger = LoggerFactory.getLogger(TopicPresenter.class);

    private final FollowTopicButtonPresenter followTopicButtonPresenter;
    /**
     * Setting a new subscription on a SerialSubscription unsubscribes the previous one, so at most
     * one load and one change watch are live.
     */
    private final SerialSubscription topicSubscription = new SerialSubscription();
    private final SerialSubscription topicChangedSubscription = new SerialSubscription();

    private TopicFragment view;
    private TopicService service;
    private ChangeBus changeBus;

    /**
     * Boxed and null until onAttach supplies the fragment's argument.
     */
    private Long topicId;
    /**
     * Latest topic shown, kept so onResume can redraw it; null until the first emission.
     */
    private Topic topic;

    @Inject
    public TopicPresenter(FollowTopicButtonPresenter followTopicButtonPresenter) {
        this.followTopicButtonPresenter = followTopicButtonPresenter;
        // Registering both subscriptions with the base presenter ties their cleanup to it.
        register(topicSubscription);
        register(topicChangedSubscription);
        addDelegate(followTopicButtonPresenter);
    }

    public void onAttach(long topicId) {
        this.topicId = topicId;
    }

    public void setView(TopicFragment view) {
        this.view = view;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        followTopicButtonPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onUserComponent(UserComponent component) {
        followTopicButtonPresenter.onUserComponent(component);
        service = component.topicService();
        changeBus = component.changes();
    }

    @Override
    protected void load() {
        logger.info("Starting load of topic model (topicId = {})", topicId);
        // concatWith subscribes to the API fetch only after the cached fetch completes, so a cache
        // hit followed by a network result calls onTopicLoaded twice, and the second call replaces
        // the change subscription.
        topicSubscription.set(service
                .get(topicId, FetchStrategy.CACHED_ONLY)
                .concatWith(service.get(topicId, FetchStrategy.API_WITH_FALLBACK))
                .observeOn(AndroidSchedulers.mainThread())
                .lift(pauseWhileNotResumed())
                .subscribe(
                        loaded -> onTopicLoaded(loaded),
                        e -> logger.info("Failed loading topic model (topicId = {})", topicId, e)));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Nothing is redrawn before the first topic has loaded.
        if(topic != null) {
            // Redraw the already loaded topic
            view.showTopic(topic);
        }
    }

    final void onTopicLoaded(Topic topic) {
        this.topic = topic;
        view.showTopic(topic);
        // Change events are filtered to this topic's id; events for other topics are dropped.
        topicChangedSubscription.set(changeBus.observeTopics()
                .filter(change -> change.getId() == topicId.longValue())
                .observeOn(schedulers.forMainThread())
                .lift(pauseWhileNotResumed())
                .subscribe(
                        change -> onTopicChanged(change),
                        throwable -> Observables.onErrorLog(throwable)));
    }

    final void onTopicChanged(Change<Topic> change) {
        // Storing the changed entity means a later onResume redraws the newest version rather than
        // the originally loaded one.
        topic = change.getEntity();
        view.showTopic(topic);
    }

    public void onFollowClick(FollowTopicButton button) {
        followTopicButtonPresenter.onClick(button);
    }

    public void onUpClick() {
        view.up();
    }
}
