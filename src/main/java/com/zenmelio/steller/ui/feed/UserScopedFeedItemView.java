/*
 * Feed item view that is also told the auth-user flag and id.
 */
package com.zenmelio.steller.ui.feed;

import com.zenmelio.common.feed.FeedItemView;

public interface UserScopedFeedItemView<T> extends FeedItemView<T> {
    void onAuthUserChanged(boolean isAuthUser, long authUserId);
}
