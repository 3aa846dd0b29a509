/*
 * Mutable holder for the count of follow requests in notification metadata. The count defaults to
 * zero.
 */
package com.zenmelio.steller.data.service.notification;

public class NotificationMetadata {

    private long followRequestCount;

    public long getFollowRequestCount() {
        return followRequestCount;
    }

    public void setFollowRequestCount(long followRequestCount) {
        this.followRequestCount = followRequestCount;
    }
}
