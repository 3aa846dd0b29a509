package com.zenmelio.steller.ui.feed.user;

/**
 * A listener which provides callbacks for {@link UserFeedItemView} interactions to its host.
 *
 */
public interface UserFeedItemListener {

    /**
     * Interface definition for a callback to be invoked when the user item is pressed.
     *
     * @param view The clicked view.
     */
    void onUserClick(UserFeedItemView view);

    /**
     * Interface definition for a callback to be invoked when the follow button is clicked.
     *
     * @param view The clicked view.
     */
    void onFollowClick(UserFeedItemView view);
}
