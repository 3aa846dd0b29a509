package com.zenmelio.steller.app.notifications.properties;

/**
 * Payload of a follow request to a private account, or of its approval.
 */
public class PrivateFollowProperties implements NotificationProperties {

    private String url;
    private long userId;

    @Override
    public String getUrl() {
        return url;
    }

    public long getUserId() {
        return userId;
    }
}
