/*
 * Binds UserFeedItemView's fields from a source view. The avatar and both text views are required
 * and the lookup fails if they are missing or of the wrong type, while a missing follow button
 * leaves its field null. unbind clears all four fields and may run only once.
 */
package com.zenmelio.steller.ui.feed.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.common.view.AvatarImageView;
import com.zenmelio.steller.ui.common.view.follow.FollowButton;

/**
 * Binds the item's views; the follow button is optional.
 *
 */
public class UserFeedItemView_ViewBinding implements Unbinder {

    private UserFeedItemView target;

    @UiThread
    public UserFeedItemView_ViewBinding(UserFeedItemView target) {
        // The view is its own source, so lookups search the row's own hierarchy.
        this(target, target);
    }

    @UiThread
    public UserFeedItemView_ViewBinding(UserFeedItemView target, View source) {
        this.target = target;

        target.avatarView = Utils.findRequiredViewAsType(source,
            R.id.user_feed_item_avatar, "field 'avatarView'", AvatarImageView.class);
        target.username = Utils.findRequiredViewAsType(source,
            R.id.user_feed_item_username, "field 'username'", TextView.class);
        target.displayName = Utils.findRequiredViewAsType(source,
            R.id.user_feed_item_display_name, "field 'displayName'", TextView.class);
        // A missing id gives null rather than an error, which is why UserFeedItemView checks
        // followButton before each use.
        target.followButton = Utils.findOptionalViewAsType(source,
            R.id.user_feed_item_follow_button, "field 'followButton'", FollowButton.class);
    }

    /**
     * Subclasses that override unbind must call this method so these fields are cleared too.
     */
    @CallSuper
    @Override
    public void unbind() {
        UserFeedItemView target = this.target;
        // A second unbind throws, since target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.avatarView = null;
        target.username = null;
        target.displayName = null;
        target.followButton = null;

        this.target = null;
    }
}
