/*
 * Holds the fields of one push message: text, sound, type, action, target user, unread count and a
 * typed payload. isForAuthUser decides from the user id whether the message concerns whoever is
 * signed in.
 */
package com.zenmelio.steller.app.notifications;

import com.zenmelio.steller.app.notifications.properties.NotificationProperties;
import com.zenmelio.steller.app.user.Session;

/**
 * A push message as NotificationParser reads it from the data bundle.
 */
public class PushNotification {

    private String message;
    private String sound;
    private String type;
    private String action;
    /**
     * Null when the message names no user; there is no getter, so it is read only through
     * isForAuthUser.
     */
    private Long userId;
    /**
     * Boxed, so a message without a count keeps null rather than zero.
     */
    private Integer unread;
    /**
     * Its concrete class is one of the NotificationProperties implementations.
     */
    private NotificationProperties payload;

    /**
     * A message that names no user is for whoever is signed in.
     */
    public boolean isForAuthUser() {
        // The null check runs first, so a message without a user id is accepted without consulting
        // Session.
        return userId == null || userId == Session.getAuthUserId();
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getUnread() {
        return unread;
    }

    public void setUnread(Integer unread) {
        this.unread = unread;
    }

    public NotificationProperties getPayload() {
        return payload;
    }

    public void setPayload(NotificationProperties payload) {
        this.payload = payload;
    }
}
