package com.zenmelio.steller.app.notifications.properties;

/**
 * Payload of a follow of a user or a collection, or of a friend who joined.
 */
public class FollowProperties implements NotificationProperties {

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
