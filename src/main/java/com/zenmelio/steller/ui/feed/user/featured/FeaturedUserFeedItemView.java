/*
 * Row view for one featured user. After inflation it binds its child views, and show fills the
 * avatar, the names, the follow button and up to three story covers from a FeaturedUser. Clicks on
 * the row, a cover or the follow button go to the listener that the fragment sets. The click
 * handlers call that listener without a null check, so it must be set before any click.
 */
package com.zenmelio.steller.ui.feed.user.featured;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmelio.common.feed.FeedItemView;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.db.user.FeaturedUser;
import com.zenmelio.steller.ui.common.view.AvatarImageView;
import com.zenmelio.steller.ui.common.view.CoverImageView;
import com.zenmelio.steller.ui.common.view.follow.FollowButton;

import java.util.List;

public class FeaturedUserFeedItemView extends LinearLayout implements FeedItemView<FeaturedUser> {
    @BindView(R.id.user_feed_item_avatar) AvatarImageView avatarView;
    @BindView(R.id.user_feed_item_username) TextView username;
    @BindView(R.id.user_feed_item_display_name) TextView displayName;
    @BindView(R.id.featured_user_follow_btn) FollowButton followButton;
    /**
     * Three fixed cover slots in layout order; show fills them from the start of the story list.
     */
    @BindViews({ R.id.user_feed_item_story_1, R.id.user_feed_item_story_2, R.id.user_feed_item_story_3 })
    List<CoverImageView> storyCovers;

    /**
     * Item from the latest show call, read by the fragment when the row is clicked.
     */
    private FeaturedUser user;

    private FeaturedUserFeedItemListener listener;

    public FeaturedUserFeedItemView(Context context) {
        super(context);
    }

    public FeaturedUserFeedItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeaturedUserFeedItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child fields are null until this bind runs, so show must not be called before
        // inflation finishes.
        ButterKnife.bind(this);
    }

    @Override
    public void show(FeaturedUser v) {
        user = v;
        avatarView.setUser(v.getUser());

        username.setText(v.getUser().getUsername());
        displayName.setText(v.getUser().getDisplayName());

        followButton.setUser(v.getUser());

        // With two stories, limit is 2, so slots 0 and 1 are filled and slot 2 is hidden. With
        // five stories, all three slots are filled and the other two stories are dropped.
        int limit = Math.min(storyCovers.size(), v.getStories().size());
        for (int i = 0; i < limit; ++i) {
            storyCovers.get(i).show(v.getStories().get(i));
        }
        for (int i = 0; i < storyCovers.size(); ++i) {
            // INVISIBLE rather than GONE keeps the empty slots taking up space, so every row has
            // the same layout. Hidden slots are not cleared and keep whatever they showed from an
            // earlier bind.
            storyCovers.get(i).setVisibility(i < limit ? VISIBLE : INVISIBLE);
        }
    }

    public FeaturedUser getUser() {
        return user;
    }

    public void setFeedItemListener(FeaturedUserFeedItemListener listener) {
        this.listener = listener;
    }

    public FollowButton getFollowButton() {
        return followButton;
    }

    /**
     * With no ids, the click is bound to the row root, so a tap that no child listener handles
     * opens the user.
     */
    @OnClick
    public void onUserClick() {
        listener.onUserClick(this);
    }

    @OnClick({ R.id.user_feed_item_story_1, R.id.user_feed_item_story_2, R.id.user_feed_item_story_3 })
    public void onStoryClick(CoverImageView view) {
        listener.onCoverClick(view);
    }

    @OnClick(R.id.featured_user_follow_btn)
    public void onFollowClick() {
        listener.onClickFollowButton(this);
    }
}
