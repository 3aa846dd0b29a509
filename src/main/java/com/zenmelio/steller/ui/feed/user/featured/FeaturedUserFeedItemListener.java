/*
 * Callbacks a featured-user row uses to report clicks on the user, a story cover or the follow
 * button.
 */
package com.zenmelio.steller.ui.feed.user.featured;

import com.zenmelio.steller.ui.common.view.CoverImageView;

public interface FeaturedUserFeedItemListener {
    void onUserClick(FeaturedUserFeedItemView view);
    void onCoverClick(CoverImageView view);
    void onClickFollowButton(FeaturedUserFeedItemView view);
}
