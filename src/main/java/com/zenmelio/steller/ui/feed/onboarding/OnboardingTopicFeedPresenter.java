/*
 * Drives the onboarding topic feed. Once the user component arrives it keeps the TopicService and
 * loads topics through it. It turns follow-button clicks into a toggle on the adapter.
 */
package com.zenmelio.steller.ui.feed.onboarding;

import com.zenmelio.common.data.service.FetchStrategy;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.data.db.topic.Topic;
import com.zenmelio.steller.data.service.topic.TopicService;
import com.zenmelio.steller.ui.common.view.follow.FollowTopicButton;
import com.zenmelio.steller.ui.feed.FeedPresenter;
import com.zenmelio.steller.ui.feed.SimpleLoader;

import javax.inject.Inject;

public class OnboardingTopicFeedPresenter
        extends FeedPresenter<Topic> {

    private TopicService service;

    @Inject
    public OnboardingTopicFeedPresenter() {
        super(false);
    }

    @Override
    protected void onUserComponent(UserComponent component) {
        service = component.topicService();
    }

    @Override
    protected void load() {
        // The lambda reads service only when the loader runs, so onUserComponent must have set it
        // by then.
        setLoader(new SimpleLoader<>(() -> service.onboarding(FetchStrategy.API_WITH_FALLBACK)));
    }

    public void onClickFollowButton(FollowTopicButton button) {
        // The flag is flipped before invalidateState, so the button refreshes its state after the
        // change.
        getView().getAdapter().onToggleTopicFollow(button.getTopic());
        button.invalidateState();
    }

    private OnboardingTopicFeedFragment getView() {
        // Throws ClassCastException if the attached view is not an OnboardingTopicFeedFragment.
        return (OnboardingTopicFeedFragment) view;
    }
}
