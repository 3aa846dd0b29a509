/*
 * Callbacks that a notification feed item sends when its parts are tapped. It declares the pane
 * view's five callbacks plus onEntityClick. NotificationFeedFragment implements it by forwarding
 * each callback to its presenter.
 */
package com.zenmelio.steller.ui.feed.notification;

import android.widget.ImageView;

import com.zenmelio.common.data.model.Entities;
import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.data.db.topic.Topic;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.ui.common.view.follow.FollowButton;

public interface NotificationFeedItemListener {
    void onEntityClick(Entities.Entity entity);

    void onFollowClick(FollowButton followButton);

    void onLinkClick(String link);

    void onStoryClick(Story story, ImageView sharedImage);

    void onTopicClick(Topic topic);

    void onUserClick(User user);
}
