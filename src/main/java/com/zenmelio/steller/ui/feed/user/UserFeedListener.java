/*
 * Callback through which a host receives a social user feed's errors as a Throwable.
 */
package com.zenmelio.steller.ui.feed.user;

public interface UserFeedListener {
    void onUserFeedError(Throwable throwable);
}
