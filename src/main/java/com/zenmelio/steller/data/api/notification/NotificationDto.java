/*
 * One entry of the notification list: a key and timestamp, an unread flag, the body text and a
 * left and a right pane. The key and timestamp are the values that LastReadEventDto sends back to
 * mark entries read.
 */
package com.zenmelio.steller.data.api.notification;

/**
 * One notification: its text between a left and a right pane.
 */
public class NotificationDto {
    private String key;
    private long timestamp;
    /**
     * A primitive, so a reply without this key reads as already read.
     */
    private boolean unread;
    private NotificationBodyDto body;
    /**
     * Both panes are built by NotificationPaneDtoDeserializer, which gives each pane's data its
     * concrete type.
     */
    private NotificationPaneDto left;
    private NotificationPaneDto right;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public NotificationBodyDto getBody() {
        return body;
    }

    public void setBody(NotificationBodyDto body) {
        this.body = body;
    }

    public NotificationPaneDto getLeft() {
        return left;
    }

    public void setLeft(NotificationPaneDto left) {
        this.left = left;
    }

    public NotificationPaneDto getRight() {
        return right;
    }

    public void setRight(NotificationPaneDto right) {
        this.right = right;
    }
}
