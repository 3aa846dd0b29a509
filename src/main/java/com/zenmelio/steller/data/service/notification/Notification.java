/*
 * Holds one entry of the notification feed as a plain bean: an identifying key, a timestamp, a
 * read flag, the body and the two side panes, each set on its own.
 */
package com.zenmelio.steller.data.service.notification;

/**
 * One entry of the notification feed: a text body between a left and a right pane.
 */
public class Notification {

    private String key;
    /**
     * Seconds since the epoch.
     */
    private long timestamp;
    private boolean unread;
    private NotificationBody body;
    private NotificationPane left;
    private NotificationPane right;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Returns raw seconds; APIs that take milliseconds need the value multiplied by 1000, so 90
     * becomes 90000.
     */
    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Reports the flag exactly as it was last set; nothing here clears it.
     */
    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public NotificationBody getBody() {
        return body;
    }

    public void setBody(NotificationBody body) {
        this.body = body;
    }

    public NotificationPane getLeft() {
        return left;
    }

    public void setLeft(NotificationPane left) {
        this.left = left;
    }

    public NotificationPane getRight() {
        return right;
    }

    public void setRight(NotificationPane right) {
        this.right = right;
    }
}
