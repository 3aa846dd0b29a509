/*
 * Names the last notification read, by key and timestamp, so that every notification up to it
 * counts as read.
 */
package com.zenmelio.steller.data.api.notification;

/**
 * Marks notifications up to this one as read.
 */
public class LastReadEventDto {
    private String key;
    /**
     * Same value as NotificationDto's timestamp for the entry it names.
     */
    private long timestamp;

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
}
