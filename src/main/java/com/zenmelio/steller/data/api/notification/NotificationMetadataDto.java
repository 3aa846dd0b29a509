/*
 * Plain bean for a follow-request count; as a primitive long it stays 0 when never set.
 */
package com.zenmelio.steller.data.api.notification;

public class NotificationMetadataDto {
    private long followRequestCount;

    public long getFollowRequestCount() {
        return followRequestCount;
    }

    public void setFollowRequestCount(long followRequestCount) {
        this.followRequestCount = followRequestCount;
    }
}
