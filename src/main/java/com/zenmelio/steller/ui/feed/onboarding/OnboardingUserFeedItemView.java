/*
 * Shows one featured user as a row with avatar, username, display name, follow button and up to
 * two story previews. The fields are bound in onFinishInflate, so show can only run after the
 * layout has been inflated. show stores the user and fills every child view. A click on the follow
 * button is passed to the listener along with this view, so the listener can read getUser and
 * getFollowButton to find the user and the button.
 */
package com.zenmelio.steller.ui.feed.onboarding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmelio.common.feed.FeedItemView;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.data.db.user.FeaturedUser;
import com.zenmelio.steller.ui.common.view.AvatarImageView;
import com.zenmelio.steller.ui.common.view.follow.FollowButton;
import com.zenmelio.steller.ui.feed.story.StoryFeedItemView;

import java.util.List;

public class OnboardingUserFeedItemView extends LinearLayout implements FeedItemView<FeaturedUser> {

    @BindView(R.id.user_feed_item_avatar)
    AvatarImageView avatarView;

    @BindView(R.id.user_feed_item_username)
    TextView username;

    @BindView(R.id.user_feed_item_display_name)
    TextView displayName;

    @BindView(R.id.featured_user_follow_btn)
    FollowButton followButton;

    /**
     * The list keeps the order of the ids, so index 0 is the first story slot and index 1 the
     * second.
     */
    @BindViews({R.id.user_feed_item_story_1, R.id.user_feed_item_story_2})
    List<StoryFeedItemView> storyViews;

    public interface Listener {
        void onClickFollowButton(OnboardingUserFeedItemView feedItemView);
    }

    /**
     * onFollowClick calls this listener directly, so it must be set before the follow button can
     * be clicked.
     */
    private Listener listener;

    private FeaturedUser user;

    public OnboardingUserFeedItemView(Context context) {
        super(context);
    }

    public OnboardingUserFeedItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnboardingUserFeedItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only once inflation has finished, so binding any earlier would find no
        // views.
        ButterKnife.bind(this);
    }

    @Override
    public void show(FeaturedUser user) {
        this.user = user;
        avatarView.setUser(user.getUser());
        username.setText(user.getUser().getUsername());
        displayName.setText(user.getUser().getDisplayName());
        followButton.setUser(user.getUser());
        // Fills only as many views as there are stories. With two story views and one story, the
        // second view is hidden so it does not keep whatever it showed before.
        for (int i = 0, len = Math.min(storyViews.size(), user.getStories().size()); i < len; i++) {
            StoryFeedItemView storyView = storyViews.get(i);
            Story story = user.getStories().get(i);
            storyView.setVisibility(View.VISIBLE);
            storyView.setUseFullAttribution(true);
            storyView.show(story);
        }
        // The loop starts at the story count. With three stories and two views it does not run.
        // With no stories, both views are hidden. INVISIBLE keeps each hidden slot's space, so the
        // row's layout does not shift.
        for (int i = user.getStories().size(); i < storyViews.size(); i++) {
            storyViews.get(i).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns the user from the latest show call, or null if show has not been called yet.
     */
    public FeaturedUser getUser() {
        return user;
    }

    public FollowButton getFollowButton() {
        return followButton;
    }

    @OnClick(R.id.featured_user_follow_btn)
    public void onFollowClick() {
        // Passes this view rather than the user, so the listener gets the button as well as the
        // data.
        listener.onClickFollowButton(this);
    }
}
