/*
 * One row of the user list: it shows a User's avatar, username and display name, plus a follow
 * button when the layout includes one. Views are bound in onFinishInflate. show stores the User
 * for later getUser calls and the click callbacks. Row and button clicks are relayed to the
 * UserFeedItemListener given through setFeedItemListener. onAuthUserChanged hides or shows the
 * button when the signed-in user changes.
 */
package com.zenmelio.steller.ui.feed.user;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmelio.steller.R;
import com.zenmelio.steller.app.user.Session;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.ui.common.view.AvatarImageView;
import com.zenmelio.steller.ui.common.view.follow.FollowButton;
import com.zenmelio.steller.ui.feed.UserScopedFeedItemView;

public class UserFeedItemView extends LinearLayout implements UserScopedFeedItemView<User> {

    @BindView(R.id.user_feed_item_avatar) AvatarImageView avatarView;
    @BindView(R.id.user_feed_item_username) TextView username;
    @BindView(R.id.user_feed_item_display_name) TextView displayName;
    /**
     * Every use checks for null, since a row layout may leave out this button.
     */
    @Nullable @BindView(R.id.user_feed_item_follow_button) FollowButton followButton;

    private UserFeedItemListener listener;
    private User user;

    public UserFeedItemView(Context context) {
        super(context);
    }

    public UserFeedItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserFeedItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public User getUser() {
        return user;
    }

    @Nullable
    public FollowButton getFollowButton() {
        return followButton;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Fields are bound here, after inflation, so they are set before setFeedItemListener or
        // show touch them.
        ButterKnife.bind(this);
    }

    /**
     * Sets the Feed Item view listener.
     *
     * @param listener The Item listener, or null to clear the click handlers.
     */
    public void setFeedItemListener(UserFeedItemListener listener) {
        this.listener = listener;
        if (listener != null) {
            // Click handlers are attached only with a non-null listener, so onClick and
            // onClickFollow never reach a null listener through them.
            setOnClickListener(this::onClick);
            if (followButton != null)
                followButton.setOnClickListener(this::onClickFollow);
        } else {
            setOnClickListener(null);
            if (followButton != null)
                followButton.setOnClickListener(null);
        }
    }

    @Override
    public void show(User item) {
        this.user = item;

        avatarView.setUser(item);
        username.setText(item.getUsername());
        displayName.setText(item.getDisplayName());

        if (followButton != null) {
            // Users can't follow themselves
            if (Session.isAuthenticated() && item.getId() == Session.getAuthUserId()) {
                followButton.setVisibility(View.INVISIBLE);
            } else {
                followButton.setVisibility(View.VISIBLE);
                followButton.setUser(item);
            }
        }
    }

    @Override
    public void onAuthUserChanged(boolean authenticated, long newAuthUserId) {
        if (followButton != null) {
            if (authenticated) {
                // show must have run first, because user is dereferenced here. Signing out makes
                // the button visible without calling setUser again.
                followButton.setVisibility(newAuthUserId == user.getId() ? INVISIBLE : VISIBLE);
            } else {
                followButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reached only through the handler set in setFeedItemListener.
     */
    public void onClickFollow(View view) {
        listener.onFollowClick(this);
    }

    public void onClick(View view) {
        listener.onUserClick(this);
    }
}
