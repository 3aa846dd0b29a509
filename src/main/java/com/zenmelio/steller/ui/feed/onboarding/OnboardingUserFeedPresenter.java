/*
 * Supplies the featured-user feed shown during onboarding. The users are chosen by topic ids.
 * onCreate stores the topic ids and onUserComponent supplies the service. load installs a caching
 * loader whose lambda reads both fields each time it runs. Follow clicks go to the adapter, which
 * toggles the follow for the button's user, and the button then refreshes its state.
 */
package com.zenmelio.steller.ui.feed.onboarding;

import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.data.db.user.FeaturedUser;
import com.zenmelio.steller.data.service.user.FeaturedUserService;
import com.zenmelio.steller.ui.common.view.follow.FollowButton;
import com.zenmelio.steller.ui.feed.FeedPresenter;
import com.zenmelio.steller.ui.feed.SimpleCachingLoader;

import java.util.List;

import javax.inject.Inject;

public class OnboardingUserFeedPresenter extends FeedPresenter<FeaturedUser> {

    private FeaturedUserService featuredUserService;

    private List<Long> topicIds;

    @Inject
    public OnboardingUserFeedPresenter() {
        super(false);
    }

    @Override
    protected void onUserComponent(UserComponent userComponent) {
        featuredUserService = userComponent.featuredUserService();
    }

    @Override
    protected void load() {
        setLoader(new SimpleCachingLoader<>(
                refreshStrategy -> featuredUserService.onboardingUsers(topicIds, refreshStrategy)));
    }

    public void onClickFollowButton(FollowButton followButton) {
        // The adapter toggles the follow before invalidateState runs, so the button refreshes
        // after the change has been made.
        getFeedAdapter().onToggleUserFollow(followButton.getUser());
        followButton.invalidateState();
    }

    public void onCreate(List<Long> topicIds) {
        this.topicIds = topicIds;
    }

    protected OnboardingUserFeedAdapter getFeedAdapter() {
        // The cast fails with ClassCastException if the view's adapter is not an
        // OnboardingUserFeedAdapter.
        return (OnboardingUserFeedAdapter) view.getAdapter();
    }
}
